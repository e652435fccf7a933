/*
 * Handles taps on a folder-chooser row. Row 0, where listFolders puts its "New Folder" entry,
 * switches the dialog to its empty layout. Any other row hides the selection into that folder and
 * closes the dialog.
 */
package app.folder;

import app.viewpager.tabs.MultiTypeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import java.util.ArrayList;

// Row of the folder chooser; the first row opens the new-folder input, others pick that folder.
public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final ImageView thumbnail;
    public final TextView title;

    public FolderViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.album_thumb);
        this.title = (TextView) view.findViewById(R.id.album_title);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        // Reads dataSource as a FolderChooser; the cast throws for any other data source.
        if (position == 0) {
            ((FolderChooser) adapter.dataSource).emptyLayout.setVisibility(View.VISIBLE);
            ((FolderChooser) adapter.dataSource).foldersLayout.setVisibility(View.GONE);
        } else {
            // The row's label is read from adapter.items at the same position, so items must hold
            // names in display order.
            String selectedFolder = (String) ((ArrayList) adapter.items).get(getAdapterPosition());
            FolderChooser.hideSelected((FolderChooser) adapter.dataSource, selectedFolder);
            ((FolderChooser) adapter.dataSource).dialog.dismiss();
        }
    }
}
