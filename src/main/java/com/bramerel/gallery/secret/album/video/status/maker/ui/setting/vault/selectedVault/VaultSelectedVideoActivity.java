package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault;

import notification.NotificationHelper;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;
import app.gallery.screens.ActionReceiver;
import app.puzzle.menu.AlbumListAdapter;
import app.spacing.GridSpacingDecoration;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the video vault subfolders as a three-column grid led by a "create" tile (its card asks
 * for a new folder's name), and reloads on the "updateVideo" broadcast (ActionReceiver 10).
 */
public class VaultSelectedVideoActivity extends BaseActivity {
    public RecyclerView recyclerView;
    /**
     * Static, like the other vault screens' lists: the adapter, the create dialog and the
     * reload read it.
     */
    public static ArrayList selectedVideos;
    public ImageView backButton;
    public AlbumListAdapter adapter;

    public final ActionReceiver updateReceiver = new ActionReceiver(VaultSelectedVideoActivity.this, 10);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_video);
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_gallery_images);
        recyclerView.setHasFixedSize(true);
        backButton.setOnClickListener(new ClickDispatcher(this, 19));
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(3));
        int spacing = getResources().getDimensionPixelOffset(R.dimen.grid_item_spacing_half);
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, false));
        ArrayList list = loadVideos();
        if (list == null) {
            list = new ArrayList();
        }
        // the first entry is the "create" tile
        PhotoDetails photoDetails = new PhotoDetails();
        photoDetails.setName("create");
        photoDetails.setPath("create");
        photoDetails.setFirstPath("create");
        list.add(0, photoDetails);
        selectedVideos = list;
        adapter = new AlbumListAdapter(VaultSelectedVideoActivity.this);
        recyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.registerReceiver(VaultSelectedVideoActivity.this, updateReceiver, new IntentFilter("updateVideo"));
        } else {
            registerReceiver(updateReceiver, new IntentFilter("updateVideo"));
        }
    }

    /**
     * Returns null when the vault directory is missing; from API 30 the scoped directory is read.
     * A non-empty subfolder's tile shows its first video; an empty one gets "empty" as first path.
     */
    public final ArrayList loadVideos() {
        ArrayList tiles = new ArrayList();
        File mainDir = new File((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? BackupPreferenceKeys.videoFolderScoped : BackupPreferenceKeys.videoFolderLegacy) + "/");
        if (!mainDir.exists()) {
            return null;
        }
        File[] subDirs = mainDir.listFiles();
        if (subDirs != null) {
            for (File dir : subDirs) {
                if (dir.isDirectory()) {
                    PhotoDetails tile = new PhotoDetails();
                    tile.setName(dir.getName());
                    File[] files = dir.listFiles();
                    if (files != null && files.length > 0) {
                        tile.setSize(String.valueOf(files.length));
                        tile.setPath(files[0].getAbsolutePath());
                        tile.setFirstPath(files[0].getAbsolutePath());
                        tile.setType(1);
                    } else {
                        tile.setPath(dir.getPath());
                        tile.setFirstPath("empty");
                    }
                    tiles.add(tile);
                }
            }
        }
        return tiles;
    }

    @Override
    public final void onDestroy() {
        try {
            unregisterReceiver(updateReceiver);
        } catch (IllegalArgumentException ignore) {
        }
        super.onDestroy();
    }
}
