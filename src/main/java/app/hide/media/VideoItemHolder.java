/*
 * Holds one DetailRowBinding cell for a RecyclerView. A click flips the selected flag of the item
 * at this holder's adapter position in the static HideMediaFragment.allItems list, then redraws
 * that cell through HideMediaFragment.audioAdapter.
 */
package app.hide.media;

import app.databinding.DetailRowBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public final class VideoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public DetailRowBinding binding;

 @Override
 public void onClick(View view) {
    int position = getAdapterPosition();
    PhotoDetails photoDetails = HideMediaFragment.allItems.get(position);
    photoDetails.setSelected(!photoDetails.isSelected());
    // Writing the entry back and then notifying makes the adapter rebind only this cell with the
    // new flag.
    HideMediaFragment.allItems.set(position, photoDetails);
    HideMediaFragment.audioAdapter.notifyItemChanged(getAdapterPosition());
}

    public VideoItemHolder(View view) {
        super(view);
    }
}
