/*
 * Adds a tapped gallery image to the PhotoApp selection queue held in MediaAdapter.data, up to 10
 * entries. On success it raises the image's count and redraws the tapped row. If
 * MediaAdapter.items holds an activity, it also updates that activity's selected-count text and
 * selected-images list. A row whose ImageView has no drawable is refused with a toast.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import app.cache.ObjectHolder;
import app.gallery.data.ImageData;
import util.PathUtils;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity;

import java.util.ArrayList;

public final class SelectImageClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final LabelledImageViewHolder holder;
    public final ImageData item;
    public final int position;

    public SelectImageClickListener(MediaAdapter mediaAdapter, LabelledImageViewHolder labelledImageViewHolder, ImageData imageData, int i) {
        this.adapter = mediaAdapter;
        this.holder = labelledImageViewHolder;
        this.item = imageData;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Drawable drawable = this.holder.image.getDrawable();
        MediaAdapter mediaAdapter = this.adapter;
        // A missing drawable is treated as an image that failed to load, so it is not queued.
        if (drawable == null) {
            Toast.makeText((PhotoApp) mediaAdapter.data, "Image corrupted or not support.", 1).show();
            return;
        }
        ArrayList<ImageData> arrayList = ((PhotoApp) mediaAdapter.data).queue;
        // A null queue counts as size 0 here.
        int size = arrayList == null ? 0 : arrayList.size();
        PhotoApp photoApp = (PhotoApp) mediaAdapter.data;
        // Sizes 0 to 9 accept one more image, so the queue tops out at 10. At size 10 the toast
        // below is shown instead.
        if (size < 10) {
            ImageData image = this.item;
            ArrayList queue = photoApp.queue;
            queue.add(image);
            // Nothing checks for duplicates, so the same image can be queued more than once.
            // imageCount grows with each add.
            image.imageCount++;
            mediaAdapter.notifyItemChanged(this.position);
            ObjectHolder objectHolder = (ObjectHolder) mediaAdapter.items;
            if (objectHolder != null) {
                ImageSelectionActivity imageSelectionActivity = (ImageSelectionActivity) objectHolder.value;
                PathUtils.showSelectedCount(imageSelectionActivity.photoApp.queue, imageSelectionActivity.selectedCountView);
                imageSelectionActivity.selectedAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        Toast.makeText(photoApp, "can select Maximum 10 pictures", 0).show();
    }
}
