/*
 * Pager adapter that turns each Slide in items into a page, inflating a new view per position and
 * showing either its image or its color. The returned view is itself the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package slider;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import pager.BasePagerAdapter;

public final class SlidePagerAdapter extends BasePagerAdapter {

    public final Context context;
    public final ArrayList items;
    public final int layoutId;

    public SlidePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.layoutId = 2131558510;
    }

    @Override // BasePagerAdapter
    public final void destroyItem(ViewPager container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override // BasePagerAdapter
    public final int getCount() {
        return items.size();
    }

    @Override // BasePagerAdapter
    public final Object instantiateItem(ViewPager container, int position) {
        // The view is inflated with a null parent, so the container only receives it through
        // addView below.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ImageView imageView = (ImageView) view.findViewById(2131362524);
        View colorView = view.findViewById(2131362195);

        Slide item = (Slide) items.get(position);
        imageView.setVisibility(View.VISIBLE);

        // A drawable slide takes precedence over a color; a slide with neither leaves the image
        // view visible and empty.
        if (item.isDrawable()) {
            imageView.setVisibility(View.VISIBLE);
            colorView.setVisibility(View.GONE);
            imageView.setImageDrawable(item.getDrawable());
        } else if (item.getColor() != null) {
            imageView.setVisibility(View.GONE);
            colorView.setVisibility(View.VISIBLE);
            colorView.setBackgroundColor(Color.parseColor(item.getColor()));
        }

        // The tag records the position the page was built for.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override // BasePagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
