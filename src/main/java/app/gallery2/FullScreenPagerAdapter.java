package app.gallery2;

import app.databinding.PhotoPreviewBinding;

import app.album.AlbumHost;

import androidx.databinding.DataBindingUtil;

import app.ui.gesture.GestureTouchListener;

import pager.BasePagerAdapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

import java.util.List;

/**
 * ViewPager adapter for {@link FullScreenImageActivity}.
 *
 * <p>Each page inflates a {@link PhotoPreviewBinding}, attaches a
 * {@link GestureTouchListener} to the thumbnail and a
 * {@link PagerPlayClickListener} to the play icon.
 */
public final class FullScreenPagerAdapter extends BasePagerAdapter {

    public final List<PhotoDetails> photos;
    public final FullScreenImageActivity activity;

    public final LayoutInflater inflater;

    /**
     * The adapter holds the caller's list, not a copy, so outside changes show up on the next page
     * creation.
     */
    public FullScreenPagerAdapter(List<PhotoDetails> photos,
                                  FullScreenImageActivity activity) {
        this.photos = photos;
        this.activity = activity;
        // Cache the LayoutInflater once instead of looking it up for every page.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void destroyItem(ViewPager pager, int position, Object object) {
        // The page key is the view itself, so removing it from the pager is the whole cleanup.
        pager.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // A null photo list gives an empty pager instead of a crash.
        return (photos == null) ? 0 : photos.size();
    }

    @Override
    public final int getItemPosition() {
        // POSITION_NONE: pages are always recreated.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewPager pager, int position) {
        PhotoPreviewBinding binding = (PhotoPreviewBinding) DataBindingUtil.inflate(
                inflater, 2131558606, pager, false);
        View root = binding.getRoot();
        binding.preview = photos.get(position);
        // Bit 1 is set on dirtyFlags under the binding's lock before notifyChange and
        // requestRebind, so the scheduled rebind sees a pending change.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();

        binding.ivPreview.setOnTouchListener(
                new GestureTouchListener(activity, new AlbumHost(this, 14)));

        // OnClickListener wired to the play icon.
        binding.ivVideoPlay.setOnClickListener(new PagerPlayClickListener(this));

        // Add the view to the pager; ViewPager owns its lifecycle from here.
        pager.addView(root);
        // The root view is returned as the page key; isViewFromObject compares against it.
        return binding.getRoot();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Works only because instantiateItem returns the page view as its key.
        return view.equals(object);
    }

}
