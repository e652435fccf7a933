package app.photovideo.listeners;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageArrangeActivity;

import java.util.Collections;

public final class ImageArrangeItem extends ItemTouchHelper.Callback {
    public final ImageArrangeActivity activity;

    /**
     * Keeps the arranging activity. The inherited scroll-speed cache starts at -1 in the
     * library's own constructor.
     */
    public ImageArrangeItem(ImageArrangeActivity imageArrangeActivity) {
        this.activity = imageArrangeActivity;
    }

    /**
     * A photo of the video's queue is dragged in any direction; there is no swipe.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    /**
     * Moves the dragged photo to its new place in PhotoApp's queue, the order the video uses.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        Collections.swap(PhotoApp.instance.queue, fromPosition, toPosition);
        recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
