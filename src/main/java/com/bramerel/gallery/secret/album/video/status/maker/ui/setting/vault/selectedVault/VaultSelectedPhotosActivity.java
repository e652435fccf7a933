/*
 * Builds a three-column grid of the subfolders under the photo base directory, with a "create"
 * tile at position 0. From Android 11 the scoped directory is read, and before that the legacy
 * one. Non-empty folders carry their entry count and first entry path, and empty ones carry
 * firstPath "empty" plus their own path. The list is stored in the static selectedPhotos before a
 * new AlbumListAdapter is attached, both in onCreate and in refresh. An "updatePhoto" receiver
 * stays registered from onCreate to onDestroy. Unlike the sibling screens, this class doesn't
 * override onBackPressed, and it offers a static way to run the inherited back handling.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault;

import notification.NotificationHelper;

import vaultactions.DialogClickListener;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.ButtonClickListener;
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

public class VaultSelectedPhotosActivity extends BaseActivity implements ButtonClickListener {
    public RecyclerView recyclerView;
    /**
     * Static and shared beyond this instance. After onCreate or refresh it holds the tile plus one
     * item per subfolder.
     */
    public static ArrayList selectedPhotos;
    public ImageView backButton,addButton;
    public AlbumListAdapter adapter;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final ActionReceiver updateReceiver = new ActionReceiver( VaultSelectedPhotosActivity.this,9);

    // runs the inherited back handling of the given activity
    public static void performBackPressed(VaultSelectedPhotosActivity activity) {
        // A static method can't use super on another object, so the call goes through the private
        // instance helper below.
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_photos);
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_gallery_images);
        addButton = findViewById(2131361927);
        recyclerView.setHasFixedSize(true);
        backButton.setOnClickListener(new ClickDispatcher(this,18));
        LinearLayoutManagerWrapper gridLayoutManager = new LinearLayoutManagerWrapper(3);
        recyclerView.setLayoutManager(gridLayoutManager);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.grid_item_spacing_half);
        // Uses the same count, 3, as the layout manager above, so change both together.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, false));
        adapter = new AlbumListAdapter(this);
        ArrayList list = loadPhotos();
        // the first entry is the "create" tile
        if (list != null) {
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            // Index 0 puts the tile ahead of every folder, so folder items start at position 1.
            list.add(0, photoDetails);
        } else {
            // A missing base directory makes loadPhotos return null, and this branch still
            // produces a list holding just the tile.
            list = new ArrayList();
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            list.add(0, photoDetails);
        }

        // Assigned before the adapter below is created and attached.
        selectedPhotos = list;
        adapter = new AlbumListAdapter( VaultSelectedPhotosActivity.this);
        recyclerView.setAdapter(adapter);
        // From Android 8.0 on, registration goes through NotificationHelper; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
            NotificationHelper.registerReceiver( VaultSelectedPhotosActivity.this,updateReceiver, new IntentFilter("updatePhoto"));
        } else {
            registerReceiver(updateReceiver, new IntentFilter("updatePhoto"));
        }
        addButton.setOnClickListener(new DialogClickListener(VaultSelectedPhotosActivity.this));
    }
    /**
     * Returns null if the chosen base directory doesn't exist, otherwise one item per subfolder in
     * listFiles order, which is unspecified. Plain files directly under the base directory are
     * skipped. Example: subfolder x with 2 files and empty subfolder y give x with size "2", and y
     * with firstPath "empty" and path set to y's own directory.
     */
    public final ArrayList loadPhotos(){
        ArrayList comparatorItems = new ArrayList();
        File mainDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mainDir = new File(BackupPreferenceKeys.photoDirScoped + "/");
        }else {
            mainDir = new File(BackupPreferenceKeys.photoDir + "/");
        }
        if (!mainDir.exists()) {
            return null;
        }
        File[] subDirs = mainDir.listFiles();
        if (subDirs != null) {
            for (File dir : subDirs) {
                if (dir.isDirectory()) {
                    synchronized (this){
                        ArrayList folderInfo = getFolderSummary(dir);
                        if (folderInfo != null) {
                            PhotoDetails comparatorItem = new PhotoDetails();
                            comparatorItem.setName(dir.getName());
                            comparatorItem.setSize((String) folderInfo.get(0));
                            comparatorItem.setPath((String) folderInfo.get(1));
                            // Path and firstPath both receive the first entry's absolute path.
                            comparatorItem.setFirstPath((String) folderInfo.get(1));
                            comparatorItem.setType(0);
                            comparatorItems.add(comparatorItem);
                        } else {
                            PhotoDetails comparatorItem = new PhotoDetails();
                            comparatorItem.setName(dir.getName());
                            // The empty folder keeps its own directory path, and only firstPath
                            // carries the "empty" marker; size and type stay unset.
                            comparatorItem.setPath(dir.getPath());
                            comparatorItem.setFirstPath("empty");
                            comparatorItems.add(comparatorItem);
                        }
                    }
                }
            }
        }
        return comparatorItems;
    }

    /**
     * Returns the entry count as a string plus the absolute path of the first listed entry, or
     * null for an empty or unlistable folder. The count includes subfolders.
     */
    public final synchronized ArrayList getFolderSummary(File folder) {
        ArrayList folderInfo = new ArrayList();
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            folderInfo.add(String.valueOf(files.length));
            folderInfo.add(files[0].getAbsolutePath());
            return folderInfo;
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        // The receiver is unregistered before the superclass teardown runs.
        try{
            unregisterReceiver(updateReceiver);
        }catch (NullPointerException ignore){}
        super.onDestroy();
    }

    /**
     * Required by ButtonClickListener; it rebuilds the list exactly as onCreate does and attaches
     * a new adapter so disk changes appear.
     */
    @Override
    public final void refresh() {
        ArrayList list = loadPhotos();
        if (list != null) {
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            list.add(0,photoDetails);
        }
        else {
            list = new ArrayList();
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            list.add(0,photoDetails);
        }
        selectedPhotos = list;
        adapter = new AlbumListAdapter( VaultSelectedPhotosActivity.this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Private wrapper that lets performBackPressed reach BaseActivity's onBackPressed for a given
     * instance. This class has no override of its own, so the wrapper runs the same inherited
     * handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
