/*
 * Long-press handler fixed to one adapter position. It switches the app into photo selection mode
 * through static MainActivity fields. When the adapter's context is a MainActivity, it also flips
 * that item's selected state, refreshes its row and passes the item to MainActivity.
 */
package app.gallery2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.adapter.MediaAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

import java.util.ArrayList;

/**
 * Enters selection mode and toggles the photo at
 * {@link #position} when the user long-presses a thumbnail.
 */
public final class PhotoLongClickListener
        implements View.OnLongClickListener {

    public final MediaAdapter adapter;
    public final int position;

    public PhotoLongClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaAdapter a = adapter;
        int pos = position;
        // These static fields are set even when the host turns out not to be a MainActivity.
        MainActivity.isSelectionMode = true;
        MainActivity.mediaType = 1;

        FragmentActivity activity = (FragmentActivity) a.context;
        if (activity instanceof MainActivity) {
            ArrayList<PhotoDetails> data = (ArrayList<PhotoDetails>) a.data;
            PhotoDetails item = (PhotoDetails) data.get(pos);
            item.setSelected(!item.isSelected());
            // The same object is written back, so the list slot itself does not change; the notify
            // call below is what repaints the row.
            data.set(pos, item);
            a.notifyItemChanged(pos);
            ((MainActivity) activity).togglePhotoSelection((PhotoDetails) data.get(pos));
        }
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
