/*
 * Row holder for the vault photo list. Its click handlers work on the static
 * VaultListAdapter.photoActivity and do nothing when that is null. Each handler toggles the photo
 * at the holder's adapter position in two places: the PhotoDetails selected flag and the
 * activity's selection list, which stores positions as decimal strings. It then redraws that row.
 * Outside selection mode a click toggles the photo and opens MediaOptionsDialog. Inside selection
 * mode, and after any long press, the title count is refreshed, and selection mode ends once no
 * key is left.
 */
package app.vault.adapter;

import app.databinding.PhotoOverlayItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.hide.media.MediaOptionsDialog;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityPhoto;

import util.PathUtils;

public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Assigned from outside; the constructor leaves it null.
     */
    public PhotoOverlayItemBinding itemBinding;

    public PhotoViewHolder(View view) {
        super(view);
    }

    @Override
    public void onClick(View view) {
        ListActivityPhoto activity = VaultListAdapter.photoActivity;
        if (activity != null) {
            // The same position serves as the list index and, as a string, as the selection key:
            // position 3 is stored as "3".
            int adapterPosition = getAdapterPosition();
            if (!activity.selectionMode) {
                String valueOf = String.valueOf(adapterPosition);
                PhotoDetails photoDetails = activity.photos.get(adapterPosition);
                if (photoDetails.isSelected()) {
                    photoDetails.setSelected(false);
                    activity.selection.remove(valueOf);
                } else {
                    // Checking first keeps each key in the list at most once, so a single remove
                    // clears it.
                    if (!activity.selection.contains(valueOf)) {
                        activity.selection.add(valueOf);
                    }
                    photoDetails.setSelected(true);
                }
                activity.photos.set(adapterPosition, photoDetails);
                // Redraws only this row so that its selected look changes.
                activity.adapter.notifyItemChanged(adapterPosition);
                // The dialog opens after the toggle, so the photo stays marked while the options
                // are shown; this path does not touch the title count or selectionMode.
                new MediaOptionsDialog(activity, activity.photos.get(adapterPosition).getPath(), 1, adapterPosition, activity).showOptions();
                return;
            }
            String valueOf2 = String.valueOf(adapterPosition);
            PhotoDetails photoDetails2 = activity.photos.get(adapterPosition);
            if (photoDetails2.isSelected()) {
                photoDetails2.setSelected(false);
                activity.selection.remove(valueOf2);
            } else {
                if (!activity.selection.contains(valueOf2)) {
                    activity.selection.add(valueOf2);
                }
                photoDetails2.setSelected(true);
            }
            activity.photos.set(adapterPosition, photoDetails2);
            activity.adapter.notifyItemChanged(adapterPosition);
            // Deselecting the last key leaves selection mode and clears the binding's selected
            // state.
            if (activity.selection.size() == 0) {
                activity.selectionMode = false;
                activity.binding.setSelected(Boolean.FALSE);
            }
            // The title is updated after every toggle made in selection mode.
            PathUtils.showSelectedCount(activity.selection, activity.binding.titleText);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        ListActivityPhoto activity = VaultListAdapter.photoActivity;
        if (activity != null) {
            int adapterPosition = getAdapterPosition();
            // Selection mode is switched on before the toggle. A long press on an already selected
            // photo therefore deselects it, and if it was the only one, selection mode ends again
            // right away.
            activity.selectionMode = true;
            activity.binding.setSelected(Boolean.TRUE);
            String valueOf = String.valueOf(adapterPosition);
            PhotoDetails photoDetails = activity.photos.get(adapterPosition);
            if (photoDetails.isSelected()) {
                photoDetails.setSelected(false);
                activity.selection.remove(valueOf);
            } else {
                if (!activity.selection.contains(valueOf)) {
                    activity.selection.add(valueOf);
                }
                photoDetails.setSelected(true);
            }
            activity.photos.set(adapterPosition, photoDetails);
            activity.adapter.notifyItemChanged(adapterPosition);
            if (activity.selection.size() == 0) {
                activity.selectionMode = false;
                activity.binding.setSelected(Boolean.FALSE);
            }
            PathUtils.showSelectedCount(activity.selection, activity.binding.titleText);
            // Returning true consumes the long press, so onClick does not also fire for it.
            return true;
        }
        return true;
    }
}
