/*
 * Click listener shared by three kinds of adapter, each click casting the held adapter according
 * to the action code. Action 0 plays one album video, action 1 starts an image picker from the
 * video editor, and every other code opens a folder-gallery item in an external video viewer. The
 * index selects the item in the adapter's list and is fixed when the listener is built.
 */
package app.gallery.holder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FolderGalleryAdapter;
import app.cache.ObjectHolder;
import app.photovideo.listeners.MusicListAdapter;
import app.player.ForegroundServiceHelper;
import app.puzzle.menu.AlbumListAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

import java.io.File;
import java.util.ArrayList;

public final class MediaActionListener implements View.OnClickListener {
    // selects which kind of adapter "holder" is and what the click does
    public final int action;
    /**
     * Must be an AlbumListAdapter for action 0, a MusicListAdapter for action 1 and a
     * FolderGalleryAdapter for any other code, or the cast in onClick throws.
     */
    public final RecyclerView.Adapter holder;
    public final int index;

    public MediaActionListener(RecyclerView.Adapter adapter, int index, int action) {
        this.action = action;
        this.holder = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        RecyclerView.Adapter adapter = this.holder;
        switch (action) {
            case 0: {
                AlbumListAdapter albumListAdapter = (AlbumListAdapter) adapter;
                ArrayList<String> videoList = new ArrayList<>();
                videoList.add((String) ((ArrayList) albumListAdapter.paths).get(i));
                Context activity = (BaseActivity) albumListAdapter.activity;
                // When the playback service is already running, the one-item list goes straight to
                // it; otherwise VideoPlayerActivity is launched at item 0 with flag 4.
                if (!ForegroundServiceHelper.isServiceRunning(activity)) {
                    Intent intent = new Intent(activity, VideoPlayerActivity.class);
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("videoList", videoList);
                    intent.putExtra("currentPosition", 0);
                    intent.putExtra("flag", 4);
                    activity.startActivity(intent);
                    return;
                } else {
                    ForegroundService.startPlayback(videoList, 0, 0);
                    return;
                }
            }
            case 1: {
                // The editor activity is reached through the adapter's selection, an ObjectHolder
                // whose value must be a VideoEditorActivity.
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) ((ObjectHolder) ((MusicListAdapter) adapter).getSelection()).value;
                // Picking is allowed only when the progress dialog exists and is hidden; a null
                // dialog also falls through to the "Please Wait" toast.
                if (videoEditorActivity.progressDialog != null && !videoEditorActivity.progressDialog.isShowing()) {
                    String requestTag = VideoEditorActivity.REQUEST_TAG;
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    try {
                        // The clicked slot is stored in pendingIndex before the picker starts
                        // under request code 9162.
                        videoEditorActivity.pendingIndex = i;
                        videoEditorActivity.startActivityForResult(intent, 9162);
                        return;
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(videoEditorActivity.context, R.string.message_choice_file_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(videoEditorActivity.context, "Please Wait while Creating Video.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default: {
                FolderGalleryAdapter folderGalleryAdapter = (FolderGalleryAdapter) adapter;
                ArrayList uris = (ArrayList) folderGalleryAdapter.extra;
                int size = uris.size();
                FragmentActivity fragmentActivity = (FragmentActivity) folderGalleryAdapter.source;
                // URI mode uses the stored Uri; otherwise the file is exposed through
                // FileProvider, whose authority must match a provider declared for the app or
                // getUriForFile throws.
                Uri uri = size > 0 ? (Uri) uris.get(i) : FileProvider.getUriForFile(fragmentActivity, "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider", ((File) folderGalleryAdapter.entries.get(i)).getAbsoluteFile());
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "video/*");
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving player read the
                // content URI.
                intent.addFlags(1);
                fragmentActivity.startActivity(intent);
                return;
            }
        }
    }
}
