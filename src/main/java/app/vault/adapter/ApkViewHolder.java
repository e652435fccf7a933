/*
 * Handles taps and long presses on one row of the APK vault list. It reaches its activity through
 * the static VaultListAdapter.apkActivity and updates that activity's items, selectedItems,
 * selectionMode flag and header binding. Outside selection mode a tap toggles the row and opens a
 * MediaOptionsDialog for its path; in selection mode a tap only toggles. A long press enters
 * selection mode and toggles, and leaves the mode again if nothing stays selected. Rows are keyed
 * in selectedItems by their position as a string.
 */
package app.vault.adapter;

import app.databinding.PhotoDetailBaseBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityApk;

import app.hide.media.MediaOptionsDialog;

import util.PathUtils;

public final class ApkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Assigned by VaultListAdapter.onCreateViewHolder right after construction, and null until
     * then.
     */
    public PhotoDetailBaseBinding binding;

    @Override
    public void onClick(View view) {
        ListActivityApk listActivityApk = VaultListAdapter.apkActivity;
        // With no activity registered, the tap does nothing.
        if (listActivityApk == null) {
            return;
        }
        int adapterPosition = getAdapterPosition();
        // A plain tap still flips the selected state before the dialog opens; tapping row 2, for
        // example, adds "2" to selectedItems and marks that item selected.
        if (!listActivityApk.selectionMode) {
            String strValueOf = String.valueOf(adapterPosition);
            PhotoDetails photoDetails = (PhotoDetails) listActivityApk.items.get(adapterPosition);
            if (photoDetails.isSelected()) {
                photoDetails.setSelected(false);
                listActivityApk.selectedItems.remove(strValueOf);
            } else {
                if (!listActivityApk.selectedItems.contains(strValueOf)) {
                    listActivityApk.selectedItems.add(strValueOf);
                }
                photoDetails.setSelected(true);
            }
            listActivityApk.items.set(adapterPosition, photoDetails);
            listActivityApk.adapter.notifyItemChanged(adapterPosition);
            // The path is read back from items after the write above, so it belongs to the entry
            // that was just toggled.
            new MediaOptionsDialog(listActivityApk, ((PhotoDetails) listActivityApk.items.get(adapterPosition)).getPath(), 5, adapterPosition, listActivityApk).showOptions();
            return;
        }
        // In selection mode the tap only toggles; when the last key is removed, selection mode
        // ends and the header binding is told that nothing is selected.
        String strValueOf = String.valueOf(adapterPosition);
        PhotoDetails photoDetails = (PhotoDetails) listActivityApk.items.get(adapterPosition);
        if (photoDetails.isSelected()) {
            photoDetails.setSelected(false);
            listActivityApk.selectedItems.remove(strValueOf);
        } else {
            if (!listActivityApk.selectedItems.contains(strValueOf)) {
                listActivityApk.selectedItems.add(strValueOf);
            }
            photoDetails.setSelected(true);
        }
        listActivityApk.items.set(adapterPosition, photoDetails);
        listActivityApk.adapter.notifyItemChanged(adapterPosition);
        if (listActivityApk.selectedItems.size() == 0) {
            listActivityApk.selectionMode = false;
            listActivityApk.binding.setSelected(false);
        }
        // The title text is refreshed with the count after each toggle.
        PathUtils.showSelectedCount(listActivityApk.selectedItems, listActivityApk.binding.titleText);
    }

    @Override
    public final boolean onLongClick(View view) {
        ListActivityApk listActivityApk = VaultListAdapter.apkActivity;
        if (listActivityApk == null) {
            // Even with no activity, true is returned, so the press is still consumed.
            return true;
        }
        int adapterPosition = getAdapterPosition();
        // Selection mode and the header state are switched on before the toggle. If the toggle
        // empties selectedItems, as when the only selected row is long-pressed, they are switched
        // off again in the same call.
        listActivityApk.selectionMode = true;
        listActivityApk.binding.setSelected(true);
        String strValueOf = String.valueOf(adapterPosition);
        PhotoDetails photoDetails = (PhotoDetails) listActivityApk.items.get(adapterPosition);
        if (photoDetails.isSelected()) {
            photoDetails.setSelected(false);
            listActivityApk.selectedItems.remove(strValueOf);
        } else {
            if (!listActivityApk.selectedItems.contains(strValueOf)) {
                listActivityApk.selectedItems.add(strValueOf);
            }
            photoDetails.setSelected(true);
        }
        listActivityApk.items.set(adapterPosition, photoDetails);
        listActivityApk.adapter.notifyItemChanged(adapterPosition);
        if (listActivityApk.selectedItems.size() == 0) {
            listActivityApk.selectionMode = false;
            listActivityApk.binding.setSelected(false);
        }
        PathUtils.showSelectedCount(listActivityApk.selectedItems, listActivityApk.binding.titleText);
        // True consumes the long press, so no click follows it.
        return true;
    }

    public ApkViewHolder(View view) {
        super(view);
    }

}
