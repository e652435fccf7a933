/*
 * Handles taps and long presses on one row of the audio vault list, telling the row's parts apart
 * by view id. Taps on imageSecond or layoutInfo play the track through MediaAdapter.audioActivity,
 * using the path and name from the static MediaAdapter.audioFiles list. Only taps on imageFirst
 * touch selection, which lives on ListActivityAudio as items, selectedItems keyed by position
 * string, a selectionMode flag and a header binding. Outside selection mode an imageFirst tap
 * toggles the row and opens a MediaOptionsDialog; inside it, the tap only toggles, and an empty
 * selection ends the mode.
 */
package app.vault.adapter;

import app.databinding.ItemVaultAudioListBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.diff.MediaAdapter;

import app.hide.media.MediaOptionsDialog;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;

import util.PathUtils;

public final class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Must be assigned before the first click, because onClick compares the clicked view's id with
     * this binding's views.
     */
    public ItemVaultAudioListBinding binding;

    @Override
    public void onClick(View view) {
        // The id checks run in order and each matching branch returns, so a view that matches none
        // of the three is ignored.
        if (view.getId() == this.binding.imageSecond.getId()) {
            int adapterPosition = getAdapterPosition();
            ListActivityAudio listActivityAudio = MediaAdapter.audioActivity;
            // Playback indexes MediaAdapter.audioFiles at the current position for both the path
            // and the name.
            String path = ((PhotoDetails) MediaAdapter.audioFiles.get(adapterPosition)).getPath();
            String name = ((PhotoDetails) MediaAdapter.audioFiles.get(adapterPosition)).getName();
            listActivityAudio.playAudio(adapterPosition, path, name);
            return;
        }
        // layoutInfo behaves exactly like imageSecond, so a tap on the text area also starts
        // playback.
        if (view.getId() == this.binding.layoutInfo.getId()) {
            int adapterPosition = getAdapterPosition();
            ListActivityAudio listActivityAudio = MediaAdapter.audioActivity;
            String path = ((PhotoDetails) MediaAdapter.audioFiles.get(adapterPosition)).getPath();
            String name = ((PhotoDetails) MediaAdapter.audioFiles.get(adapterPosition)).getName();
            listActivityAudio.playAudio(adapterPosition, path, name);
            return;
        }
        if (view.getId() != this.binding.imageFirst.getId()) {
            return;
        }
        // Only imageFirst reaches the selection logic, and only when an activity is registered.
        ListActivityAudio listActivityAudio = MediaAdapter.audioActivity;
        if (listActivityAudio == null) {
            return;
        }
        int adapterPosition = getAdapterPosition();
        // Outside selection mode the tap still toggles the row before opening the options dialog;
        // for example, row 0 gains or loses the key "0".
        if (!listActivityAudio.selectionMode) {
            String strValueOf = String.valueOf(adapterPosition);
            PhotoDetails photoDetails = (PhotoDetails) listActivityAudio.items.get(adapterPosition);
            if (photoDetails.isSelected()) {
                photoDetails.setSelected(false);
                listActivityAudio.selectedItems.remove(strValueOf);
            } else {
                if (!listActivityAudio.selectedItems.contains(strValueOf)) {
                    listActivityAudio.selectedItems.add(strValueOf);
                }
                photoDetails.setSelected(true);
            }
            listActivityAudio.items.set(adapterPosition, photoDetails);
            listActivityAudio.adapter.notifyItemChanged(adapterPosition);
            // The path is read back after the toggle, so the dialog gets the entry that was just
            // updated.
            new MediaOptionsDialog(listActivityAudio, ((PhotoDetails) listActivityAudio.items.get(adapterPosition)).getPath(), 3, adapterPosition, listActivityAudio).showOptions();
            return;
        }
        // In selection mode the tap toggles the row and nothing else opens.
        String strValueOf = String.valueOf(adapterPosition);
        PhotoDetails photoDetails = (PhotoDetails) listActivityAudio.items.get(adapterPosition);
        if (photoDetails.isSelected()) {
            photoDetails.setSelected(false);
            listActivityAudio.selectedItems.remove(strValueOf);
        } else {
            if (!listActivityAudio.selectedItems.contains(strValueOf)) {
                listActivityAudio.selectedItems.add(strValueOf);
            }
            photoDetails.setSelected(true);
        }
        listActivityAudio.items.set(adapterPosition, photoDetails);
        listActivityAudio.adapter.notifyItemChanged(adapterPosition);
        // An emptied selection leaves selection mode and clears the header's selected state;
        // tapping the only selected row "0", for example, removes it and ends the mode.
        if (listActivityAudio.selectedItems.size() == 0) {
            listActivityAudio.selectionMode = false;
            listActivityAudio.binding.setSelected(false);
        }
        // The title text shows the count after every toggle, including the one that empties the
        // list.
        PathUtils.showSelectedCount(listActivityAudio.selectedItems, listActivityAudio.binding.titleText);
    }

    @Override
    public final boolean onLongClick(View view) {
        ListActivityAudio listActivityAudio = MediaAdapter.audioActivity;
        if (listActivityAudio == null) {
            // With no activity the press is still consumed.
            return true;
        }
        int adapterPosition = getAdapterPosition();
        // Unlike onClick, this does not check the pressed view's id. Selection mode and the header
        // are switched on before the toggle and switched off again if the toggle leaves nothing
        // selected.
        listActivityAudio.selectionMode = true;
        listActivityAudio.binding.setSelected(true);
        String strValueOf = String.valueOf(adapterPosition);
        PhotoDetails photoDetails = (PhotoDetails) listActivityAudio.items.get(adapterPosition);
        if (photoDetails.isSelected()) {
            photoDetails.setSelected(false);
            listActivityAudio.selectedItems.remove(strValueOf);
        } else {
            if (!listActivityAudio.selectedItems.contains(strValueOf)) {
                listActivityAudio.selectedItems.add(strValueOf);
            }
            photoDetails.setSelected(true);
        }
        listActivityAudio.items.set(adapterPosition, photoDetails);
        listActivityAudio.adapter.notifyItemChanged(adapterPosition);
        if (listActivityAudio.selectedItems.size() == 0) {
            listActivityAudio.selectionMode = false;
            listActivityAudio.binding.setSelected(false);
        }
        PathUtils.showSelectedCount(listActivityAudio.selectedItems, listActivityAudio.binding.titleText);
        // True consumes the long press, so no click follows it.
        return true;
    }

    public AudioViewHolder(View view) {
        super(view);
    }

}
