/*
 * Row holder for the vault video list. Its click handlers work on the static
 * VaultListAdapter.videoActivity and do nothing when that is null. Each handler toggles the video
 * at the adapter position in two places: the PhotoDetails selected flag and the activity's
 * selection list, which stores positions as decimal strings. It then redraws the row. Outside
 * selection mode a click toggles the video and opens MediaOptionsDialog. Inside selection mode,
 * and after any long press, the title count is refreshed, and selection mode ends once no key is
 * left.
 */
package app.vault.adapter;

import app.databinding.PhotoSelectItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.hide.media.MediaOptionsDialog;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListVideoActivity;

import util.PathUtils;

public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Assigned from outside; the constructor leaves it null.
     */
    public PhotoSelectItemBinding itemBinding;

    public VideoViewHolder(View view) {
        super(view);
    }

    @Override
    public void onClick(View view) {
        ListVideoActivity activity = VaultListAdapter.videoActivity;
        if (activity != null) {
            // The position indexes videos and, as a string, keys the selection: position 5 becomes
            // "5".
            int adapterPosition = getAdapterPosition();
            if (!activity.selectionMode) {
                String valueOf = String.valueOf(adapterPosition);
                PhotoDetails photoDetails = activity.videos.get(adapterPosition);
                if (photoDetails.isSelected()) {
                    photoDetails.setSelected(false);
                    activity.selection.remove(valueOf);
                } else {
                    // Checking first keeps each key unique, so one remove always clears it.
                    if (!activity.selection.contains(valueOf)) {
                        activity.selection.add(valueOf);
                    }
                    photoDetails.setSelected(true);
                }
                activity.videos.set(adapterPosition, photoDetails);
                // Redraws only this row so that its checked look changes.
                activity.adapter.notifyItemChanged(adapterPosition);
                // Opens after the toggle, so the video stays marked while the dialog is up;
                // selectionMode and the title count are not touched on this path.
                new MediaOptionsDialog(activity, activity.videos.get(adapterPosition).getPath(), 2, adapterPosition, activity).showOptions();
                return;
            }
            String valueOf2 = String.valueOf(adapterPosition);
            PhotoDetails photoDetails2 = activity.videos.get(adapterPosition);
            if (photoDetails2.isSelected()) {
                photoDetails2.setSelected(false);
                activity.selection.remove(valueOf2);
            } else {
                if (!activity.selection.contains(valueOf2)) {
                    activity.selection.add(valueOf2);
                }
                photoDetails2.setSelected(true);
            }
            activity.videos.set(adapterPosition, photoDetails2);
            activity.adapter.notifyItemChanged(adapterPosition);
            // An empty selection ends selection mode and clears the binding's checked state.
            if (activity.selection.size() == 0) {
                activity.selectionMode = false;
                activity.binding.setChecked(Boolean.FALSE);
            }
            // The count is refreshed after each toggle made in selection mode.
            PathUtils.showSelectedCount(activity.selection, activity.binding.titleText);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        ListVideoActivity activity = VaultListAdapter.videoActivity;
        if (activity != null) {
            int adapterPosition = getAdapterPosition();
            // Selection mode is entered before the toggle. A long press on an already selected
            // video therefore deselects it, and if it was the only one, selection mode ends again
            // at once.
            activity.selectionMode = true;
            activity.binding.setChecked(Boolean.TRUE);
            String valueOf = String.valueOf(adapterPosition);
            PhotoDetails photoDetails = activity.videos.get(adapterPosition);
            if (photoDetails.isSelected()) {
                photoDetails.setSelected(false);
                activity.selection.remove(valueOf);
            } else {
                if (!activity.selection.contains(valueOf)) {
                    activity.selection.add(valueOf);
                }
                photoDetails.setSelected(true);
            }
            activity.videos.set(adapterPosition, photoDetails);
            activity.adapter.notifyItemChanged(adapterPosition);
            if (activity.selection.size() == 0) {
                activity.selectionMode = false;
                activity.binding.setChecked(Boolean.FALSE);
            }
            PathUtils.showSelectedCount(activity.selection, activity.binding.titleText);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
        return true;
    }
}
