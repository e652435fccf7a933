/*
 * Handles taps and long presses on one row of the document vault list, telling the row's parts
 * apart by view id. Taps on imageSecond or layoutInfo hand the current position to the static
 * MediaAdapter.openFile. Only taps on imageFirst work with selection, which is held on
 * MediaAdapter.documentActivity as items, selectedItems keyed by position string, a selectionMode
 * flag and a header binding. Outside selection mode an imageFirst tap toggles the row and opens a
 * MediaOptionsDialog for its path; inside it, the tap only toggles. A long press turns selection
 * mode on, toggles, and turns the mode off again if the selection ends up empty.
 */
package app.vault.adapter;

import app.databinding.PhotoItemBindingBase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.diff.MediaAdapter;

import app.hide.media.MediaOptionsDialog;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityDocument;

import util.PathUtils;

public final class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Must be assigned before the first click, because onClick reads the ids of this binding's
     * views.
     */
    public PhotoItemBindingBase binding;

    @Override
    public void onClick(View view) {
        // Both imageSecond and layoutInfo open the document, and the position is the only thing
        // openFile receives.
        if (view.getId() == this.binding.imageSecond.getId()) {
            MediaAdapter.openFile(getAdapterPosition());
            return;
        }
        if (view.getId() == this.binding.layoutInfo.getId()) {
            MediaAdapter.openFile(getAdapterPosition());
            return;
        }
        // A click on any other view id is ignored.
        if (view.getId() != this.binding.imageFirst.getId()) {
            return;
        }
        ListActivityDocument listActivityDocument = MediaAdapter.documentActivity;
        // Selection needs the activity, so without one the tap is dropped.
        if (listActivityDocument == null) {
            return;
        }
        int adapterPosition = getAdapterPosition();
        // Outside selection mode the row is still toggled first; tapping row 5, for example, adds
        // "5" unless it is already selected, in which case it is removed.
        if (!listActivityDocument.selectionMode) {
            String strValueOf = String.valueOf(adapterPosition);
            PhotoDetails photoDetails = (PhotoDetails) listActivityDocument.items.get(adapterPosition);
            if (photoDetails.isSelected()) {
                photoDetails.setSelected(false);
                listActivityDocument.selectedItems.remove(strValueOf);
            } else {
                if (!listActivityDocument.selectedItems.contains(strValueOf)) {
                    listActivityDocument.selectedItems.add(strValueOf);
                }
                photoDetails.setSelected(true);
            }
            listActivityDocument.items.set(adapterPosition, photoDetails);
            listActivityDocument.adapter.notifyItemChanged(adapterPosition);
            // The path is read back after the toggle, so the dialog receives the entry that was
            // just updated.
            new MediaOptionsDialog(listActivityDocument, ((PhotoDetails) listActivityDocument.items.get(adapterPosition)).getPath(), 4, adapterPosition, listActivityDocument).showOptions();
            return;
        }
        // In selection mode the tap toggles the row and opens nothing.
        String strValueOf = String.valueOf(adapterPosition);
        PhotoDetails photoDetails = (PhotoDetails) listActivityDocument.items.get(adapterPosition);
        if (photoDetails.isSelected()) {
            photoDetails.setSelected(false);
            listActivityDocument.selectedItems.remove(strValueOf);
        } else {
            if (!listActivityDocument.selectedItems.contains(strValueOf)) {
                listActivityDocument.selectedItems.add(strValueOf);
            }
            photoDetails.setSelected(true);
        }
        listActivityDocument.items.set(adapterPosition, photoDetails);
        listActivityDocument.adapter.notifyItemChanged(adapterPosition);
        // Removing the last key ends selection mode and clears the header's selected state in the
        // same tap.
        if (listActivityDocument.selectedItems.size() == 0) {
            listActivityDocument.selectionMode = false;
            listActivityDocument.binding.setSelected(false);
        }
        // The title text is refreshed with the count after each toggle.
        PathUtils.showSelectedCount(listActivityDocument.selectedItems, listActivityDocument.binding.titleText);
    }

    @Override
    public final boolean onLongClick(View view) {
        ListActivityDocument listActivityDocument = MediaAdapter.documentActivity;
        if (listActivityDocument == null) {
            // With no activity the press is still consumed.
            return true;
        }
        int adapterPosition = getAdapterPosition();
        // The mode and the header are switched on before the toggle, so long-pressing the only
        // selected row turns them on and then straight off again.
        listActivityDocument.selectionMode = true;
        listActivityDocument.binding.setSelected(true);
        String strValueOf = String.valueOf(adapterPosition);
        PhotoDetails photoDetails = (PhotoDetails) listActivityDocument.items.get(adapterPosition);
        if (photoDetails.isSelected()) {
            photoDetails.setSelected(false);
            listActivityDocument.selectedItems.remove(strValueOf);
        } else {
            if (!listActivityDocument.selectedItems.contains(strValueOf)) {
                listActivityDocument.selectedItems.add(strValueOf);
            }
            photoDetails.setSelected(true);
        }
        listActivityDocument.items.set(adapterPosition, photoDetails);
        listActivityDocument.adapter.notifyItemChanged(adapterPosition);
        if (listActivityDocument.selectedItems.size() == 0) {
            listActivityDocument.selectionMode = false;
            listActivityDocument.binding.setSelected(false);
        }
        PathUtils.showSelectedCount(listActivityDocument.selectedItems, listActivityDocument.binding.titleText);
        // True consumes the long press, so no click follows it.
        return true;
    }

    public DocumentViewHolder(View view) {
        super(view);
    }

}
