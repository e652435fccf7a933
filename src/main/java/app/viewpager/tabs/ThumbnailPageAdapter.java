package app.viewpager.tabs;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.secret.album.video.status.maker.R;

/**
 * Picture tabs for a RecyclerTabLayout: one icon per page of the pager; a tap turns to that page
 * (PageItemClickListener), and the selected page's icon is drawn selected.
 */
public final class ThumbnailPageAdapter extends TabPagerAdapter {
    public final int[] icons;

    public ThumbnailPageAdapter(ViewPager viewPager, int[] icons) {
        super(viewPager);
        this.icons = icons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setId(R.id.thumbnail);
        int size = parent.getMeasuredHeight() > 0 ? parent.getMeasuredHeight() : RecyclerView.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, RecyclerView.LayoutParams.MATCH_PARENT));
        return new PageViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageViewHolder pageHolder = (PageViewHolder) holder;
        pageHolder.imageView.setImageResource(icons[position]);
        pageHolder.imageView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }
}
