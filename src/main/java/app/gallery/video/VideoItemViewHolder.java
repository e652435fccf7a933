/*
 * Handles taps and long presses on one cell of the folder video grid. Both handlers reach shared
 * state through the owning VideosByFolderAdapter: its selectionMode flag and its
 * VideosByFolderActivity, whose videos list, selectedIds list and toolbar views hold the
 * selection. A long press sets selection mode and toggles the pressed item, after which taps
 * toggle items as well. Outside selection mode a tap opens the video in an external player. Items
 * are tracked by their position as a string, so position 4 is stored as "4".
 */
package app.gallery.video;

import app.databinding.PhotoPlainItemBinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity;

import java.io.File;

import util.PathUtils;

public final class VideoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final VideosByFolderAdapter adapter;
    public final PhotoPlainItemBinding binding;

    /**
     * Both listeners go on the binding's containerLayout rather than the root view, and this
     * holder serves as both of them.
     */
    public VideoItemViewHolder(VideosByFolderAdapter videosByFolderAdapter, PhotoPlainItemBinding photoPlainItemBinding) {
        super(photoPlainItemBinding.getRoot());
        this.adapter = videosByFolderAdapter;
        this.binding = photoPlainItemBinding;
        View view = photoPlainItemBinding.containerLayout;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        VideosByFolderAdapter videosByFolderAdapter = this.adapter;
        // The flag is read from the adapter on every tap, so a long press on any cell changes what
        // the next tap on every cell does.
        boolean selectionMode = videosByFolderAdapter.selectionMode;
        VideosByFolderActivity videosByFolderActivity = videosByFolderAdapter.activity;
        if (!selectionMode) {
            // The path comes from the adapter's items list at the holder's current position.
            // FileProvider turns it into a content URI and throws IllegalArgumentException when
            // the file lies outside the roots declared for that authority.
            Uri fileUri = FileProvider.getUriForFile(videosByFolderActivity, "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider", new File(((PhotoDetails) videosByFolderAdapter.items.get(getAdapterPosition())).getPath()));
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            // A generic video MIME type lets any installed player that accepts video handle the
            // intent.
            viewIntent.setDataAndType(fileUri, "video/*");
            // So the receiving player can read the content URI.
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            videosByFolderActivity.startActivity(viewIntent);
            return;
        }
        // In selection mode the toggle needs the activity, so with none attached the tap is
        // ignored.
        if (videosByFolderActivity != null) {
            int adapterPosition = getAdapterPosition();
            videosByFolderActivity.getClass();
            // The position string is the selection key, and contains() keeps a key from being
            // added twice; for example, selecting position 7 adds "7" once, however many times it
            // is tapped.
            String strValueOf = String.valueOf(adapterPosition);
            PhotoDetails photoDetails = (PhotoDetails) videosByFolderActivity.videos.get(adapterPosition);
            // The selected state lives both on the PhotoDetails flag and in selectedIds, and the
            // two are flipped together so they stay in step.
            if (photoDetails.isSelected()) {
                photoDetails.setSelected(false);
                videosByFolderActivity.selectedIds.remove(strValueOf);
            } else {
                if (!videosByFolderActivity.selectedIds.contains(strValueOf)) {
                    videosByFolderActivity.selectedIds.add(strValueOf);
                }
                photoDetails.setSelected(true);
            }
            // Writing the object back and calling notifyItemChanged rebinds only this cell so it
            // shows its new state.
            videosByFolderActivity.videos.set(adapterPosition, photoDetails);
            videosByFolderActivity.videoGridAdapter.notifyItemChanged(adapterPosition);
            // Deselecting the last item leaves selection mode and restores the normal toolbar.
            if (videosByFolderActivity.selectedIds.size() == 0) {
                videosByFolderActivity.videoGridAdapter.selectionMode = false;
                videosByFolderActivity.selectionBar.setVisibility(View.GONE);
                videosByFolderActivity.actionButton.setVisibility(View.VISIBLE);
                videosByFolderActivity.backButton.setVisibility(View.VISIBLE);
            }
            // This runs after every toggle, including the one that empties the selection, so the
            // count view matches selectedIds after each tap.
            PathUtils.showSelectedCount(videosByFolderActivity.selectedIds, videosByFolderActivity.selectedCountView);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        VideosByFolderAdapter videosByFolderAdapter = this.adapter;
        // Selection mode is switched on before the null check, so it stays on even when no
        // activity is attached and the method returns false.
        videosByFolderAdapter.selectionMode = true;
        VideosByFolderActivity videosByFolderActivity = videosByFolderAdapter.activity;
        if (videosByFolderActivity == null) {
            return false;
        }
        int adapterPosition = getAdapterPosition();
        videosByFolderActivity.getClass();
        String strValueOf = String.valueOf(adapterPosition);
        // The toolbar swap runs only while the selection bar is hidden, so repeated long presses
        // don't redo it.
        if (videosByFolderActivity.selectionBar.getVisibility() == 8) {
            videosByFolderActivity.selectionBar.setVisibility(View.VISIBLE);
            videosByFolderActivity.actionButton.setVisibility(View.GONE);
            videosByFolderActivity.backButton.setVisibility(View.GONE);
        }
        // From here the toggle matches onClick, so long-pressing an item that is already selected
        // deselects it and can end selection mode at once.
        PhotoDetails photoDetails = (PhotoDetails) videosByFolderActivity.videos.get(adapterPosition);
        if (photoDetails.isSelected()) {
            photoDetails.setSelected(false);
            videosByFolderActivity.selectedIds.remove(strValueOf);
        } else {
            if (!videosByFolderActivity.selectedIds.contains(strValueOf)) {
                videosByFolderActivity.selectedIds.add(strValueOf);
            }
            photoDetails.setSelected(true);
        }
        videosByFolderActivity.videos.set(adapterPosition, photoDetails);
        videosByFolderActivity.videoGridAdapter.notifyItemChanged(adapterPosition);
        if (videosByFolderActivity.selectedIds.size() == 0) {
            videosByFolderActivity.videoGridAdapter.selectionMode = false;
            videosByFolderActivity.selectionBar.setVisibility(View.GONE);
            videosByFolderActivity.actionButton.setVisibility(View.VISIBLE);
            videosByFolderActivity.backButton.setVisibility(View.VISIBLE);
        }
        PathUtils.showSelectedCount(videosByFolderActivity.selectedIds, videosByFolderActivity.selectedCountView);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

}
