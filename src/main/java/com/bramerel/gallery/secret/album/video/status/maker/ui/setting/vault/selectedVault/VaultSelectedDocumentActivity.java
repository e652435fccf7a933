/*
 * Builds a three-column grid of the subfolders under the document base directory, with a "create"
 * tile at position 0. From Android 11 the scoped directory is read, and before that the legacy
 * one. A non-empty subfolder becomes a PhotoDetails with its entry count and first entry path. An
 * empty one keeps only its name and the path "empty". The list is published in the static
 * selectedDocuments before a new AlbumListAdapter is attached, both in onCreate and in refresh. An
 * "updateDocument" receiver stays registered from onCreate to onDestroy.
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

public class VaultSelectedDocumentActivity extends BaseActivity implements ButtonClickListener {
    public RecyclerView recyclerView;
    public ImageView addButton,backButton;
    public AlbumListAdapter adapter;
    /**
     * Static and shared beyond this instance. After onCreate or refresh it always holds the tile
     * plus zero or more folders.
     */
    public static ArrayList selectedDocuments ;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final ActionReceiver updateReceiver = new ActionReceiver( VaultSelectedDocumentActivity.this,8);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_document);
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_secrete_images);
        addButton = findViewById(R.id.btn_edit_profile);
        recyclerView.setHasFixedSize(true);
        backButton.setOnClickListener(new ClickDispatcher(this,17));
        LinearLayoutManagerWrapper gridLayoutManager = new LinearLayoutManagerWrapper(3);
        recyclerView.setLayoutManager(gridLayoutManager);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.grid_item_spacing_half);
        // Uses the same count, 3, as the layout manager above, so change both together.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, false));
        adapter = new AlbumListAdapter(this);
        ArrayList list = loadDocuments();
        // the first entry is the "create" tile
        if ( list != null) {
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            list.add(0,photoDetails);
        }else {
            // A null result from loadDocuments, meaning the base directory is missing, still
            // yields a one-item list holding just the tile.
            list = new ArrayList();
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            list.add(0,photoDetails);
        }
        // Assigned before the adapter below is created and attached.
        selectedDocuments = list;
        adapter = new AlbumListAdapter( VaultSelectedDocumentActivity.this);
        recyclerView.setAdapter(adapter);
        // From Android 8.0 on, registration goes through NotificationHelper; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
            NotificationHelper.registerReceiver( VaultSelectedDocumentActivity.this,updateReceiver, new IntentFilter("updateDocument"));
        } else {
            registerReceiver(updateReceiver, new IntentFilter("updateDocument"));
        }
        addButton.setOnClickListener(new DialogClickListener(VaultSelectedDocumentActivity.this));
    }

    /**
     * Returns null if the base directory doesn't exist, otherwise one item per subfolder in
     * listFiles order. Non-empty folders get type 0, a size and a first entry path, and empty
     * folders get neither size nor type. Plain files directly under the base directory are
     * skipped.
     */
    public final ArrayList loadDocuments(){
        ArrayList comparatorItems = new ArrayList();
        File mainDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mainDir = new File(BackupPreferenceKeys.documentDirScoped + "/");
        }else {
            mainDir = new File(BackupPreferenceKeys.documentDir + "/");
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
                            comparatorItem.setPath((String) folderInfo.get(1));
                            comparatorItem.setSize((String) folderInfo.get(0));
                            comparatorItem.setType(0);
                            comparatorItems.add(comparatorItem);
                        } else {
                            PhotoDetails comparatorItem = new PhotoDetails();
                            comparatorItem.setName(dir.getName());
                            // The path itself is the "empty" marker here, so the item keeps no
                            // location for an empty folder, unlike the audio and photo screens.
                            comparatorItem.setPath("empty");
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
     * null when the folder is empty or can't be listed. Example: 4 entries give "4" and one
     * entry's path.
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
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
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
     * Rebuilds the list the same way onCreate does and attaches a new adapter, so folders changed
     * on disk are shown.
     */
    @Override
    public final void refresh() {
        ArrayList list = loadDocuments();
        if (list != null) {
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            list.add(0,photoDetails);
        }else {
            list = new ArrayList();
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            list.add(0,photoDetails);
        }
        selectedDocuments = list;
        adapter = new AlbumListAdapter( VaultSelectedDocumentActivity.this);
        recyclerView.setAdapter(adapter);
    }
}
