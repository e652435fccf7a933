/*
 * Holds one PhotoGridItemBinding cell for a RecyclerView. A click flips the selected flag of the
 * item at this holder's adapter position in the static HideMediaFragment.allItems list, then
 * redraws that cell through HideMediaFragment.videoAdapter.
 */
package app.hide.media;

import app.databinding.PhotoGridItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public final class ApkItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public PhotoGridItemBinding binding;

 @Override
 public void onClick(View view) {
    int position = getAdapterPosition();
    PhotoDetails photoDetails = HideMediaFragment.allItems.get(position);
    photoDetails.setSelected(!photoDetails.isSelected());
    // Writing the entry back and then notifying makes the adapter rebind only this cell with the
    // new flag.
    HideMediaFragment.allItems.set(position, photoDetails);
    HideMediaFragment.videoAdapter.notifyItemChanged(getAdapterPosition());
}

    public ApkItemHolder(View view) {
        super(view);
    }
}
