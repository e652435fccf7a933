/*
 * Click listener that opens the full-screen viewer at one position, passing the adapter's file
 * list and URI list so the viewer can page through every item.
 */
package app.gallery.holder;

import app.adapter.FolderGalleryAdapter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.FullViewDataActivity;

import java.util.ArrayList;

public final class FullViewOpener implements View.OnClickListener {
    public final FolderGalleryAdapter data;
    public final int position;

    public FullViewOpener(FolderGalleryAdapter folderGalleryAdapter, int position) {
        this.data = folderGalleryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FolderGalleryAdapter folderGalleryAdapter = data;
        // The adapter's source must be a FragmentActivity, or this cast and the one used for
        // startActivity throw ClassCastException.
        Intent intent = new Intent((FragmentActivity) folderGalleryAdapter.source, FullViewDataActivity.class);
        intent.putExtra("ImageDataFile", folderGalleryAdapter.entries);
        intent.putExtra("ImageDataUri", (ArrayList) folderGalleryAdapter.extra);
        intent.putExtra("isStatus", 0);
        // Position is the index the viewer starts on, fixed when the listener was created.
        intent.putExtra("Position", position);
        ((FragmentActivity) folderGalleryAdapter.source).startActivity(intent);
    }
}
