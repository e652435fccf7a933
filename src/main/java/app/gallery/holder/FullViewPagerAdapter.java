/*
 * ViewPager adapter that shows one media item per page, reading from the URI list when it is
 * non-empty and otherwise from the File list. Each page is inflated from full_view_item, its image
 * is loaded through Glide, and its play, delete and share buttons are bound to
 * StatusItemClickListener with action codes 0, 1 and 2 plus the page position. The same URI-first
 * rule sets the page count here and picks the target item in the listener, so both lists must stay
 * in step with what the pager shows.
 */
package app.gallery.holder;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.FullViewDataActivity;

import pager.BasePagerAdapter;

import java.io.File;
import java.util.ArrayList;

public final class FullViewPagerAdapter extends BasePagerAdapter {
    public final FullViewDataActivity activity;
    public ArrayList files;
    public final FullViewDataActivity host;
    public final LayoutInflater inflater;
    public final ArrayList uris;

    public FullViewPagerAdapter(FullViewDataActivity activity, ArrayList files, ArrayList uris, FullViewDataActivity host) {
        ArrayList emptyFiles = new ArrayList();
        this.files = emptyFiles;
        this.activity = activity;
        this.files = files;
        this.uris = uris;
        this.host = host;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final void destroyItem(ViewPager viewPager, int position, Object object) {
        viewPager.removeView((View) object);
    }

    @Override
    public final int getCount() {
        ArrayList uris = this.uris;
        // URI mode wins whenever it has items: with 3 URIs and 5 files the count is 3, and with no
        // URIs it is the file count, 5.
        return uris.size() > 0 ? uris.size() : this.files.size();
    }

    @Override
    public final int getItemPosition() {
        // -2 equals PagerAdapter.POSITION_NONE, so every page is treated as changed and rebuilt
        // after a data change such as a deletion.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        String extension;
        View view = this.inflater.inflate(R.layout.full_view_item, viewPager, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        ImageView playButton = (ImageView) view.findViewById(R.id.play);
        ImageView shareButton = (ImageView) view.findViewById(R.id.share);
        ImageView deleteButton = (ImageView) view.findViewById(R.id.delete);
        ArrayList uris = this.uris;
        FullViewDataActivity fullViewDataActivity = this.activity;
        if (uris.size() > 0) {
            RequestManager manager = Glide.with(fullViewDataActivity);
            Uri uri = (Uri) uris.get(position);
            RequestBuilder request = manager.as(Drawable.class);
            request = request.load(uri);
            request.into(imageView);
            String path = ((Uri) uris.get(position)).getPath();
            // The extension is the text from the last dot, so "/x/clip.mp4" gives ".mp4"; a path
            // with no dot makes lastIndexOf return -1 and substring throw.
            extension = path.substring(path.lastIndexOf("."));
        } else {
            RequestManager manager = Glide.with(fullViewDataActivity);
            String path = ((File) this.files.get(position)).getPath();
            RequestBuilder request = manager.load(path);
            request.into(imageView);
            String name = ((File) this.files.get(position)).getName();
            extension = name.substring(name.lastIndexOf("."));
        }
        viewPager.addView(view, 0);
        // The match is case-sensitive, so a ".MP4" item keeps its play button hidden.
        if (extension.equals(".mp4")) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        playButton.setOnClickListener(new StatusItemClickListener(this, position, 0));
        deleteButton.setOnClickListener(new StatusItemClickListener(this, position, 1));
        shareButton.setOnClickListener(new StatusItemClickListener(this, position, 2));
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
