/*
 * Lists the non-empty subfolders of the directory in BackupPreferenceKeys.apkDir as a grid and
 * keeps that list current. Each qualifying subfolder becomes a PhotoDetails holding its name, its
 * entry count and the path of its first entry. The list is stored in the static selectedApks,
 * which the mode-11 MediaAdapter reads. A receiver for the "updateApk" action is registered in
 * onCreate and unregistered in onDestroy. refresh rereads the folders and attaches a new adapter,
 * and updateList shows the empty layout when no folder qualifies.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault;

import notification.NotificationHelper;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.ButtonClickListener;
import app.diff.MediaAdapter;
import app.gallery.screens.ActionReceiver;
import app.spacing.GridSpacingDecoration;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import java.io.File;
import java.util.ArrayList;

import vaultactions.ApkAddClickListener;

public class VaultSelectedApkActivity extends BaseActivity implements ButtonClickListener {
    public RecyclerView recyclerView;
    /**
     * Static, so it outlives this activity instance. loadApks sets it through onCreate, refresh
     * and updateList, and it is null when the base directory is missing.
     */
    public static ArrayList selectedApks;
    public LinearLayout emptyView;
    public ImageView addButton;
    /**
     * Built with this activity as its target; it must be registered in onCreate before onDestroy
     * can unregister it.
     */
    public final ActionReceiver updateReceiver = new ActionReceiver(this ,6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_apk);
        recyclerView = findViewById(R.id.rv_secrete_images);
        emptyView = findViewById(R.id.layout_empty);
        addButton = findViewById(R.id.iv_vault_add);
        // Tells RecyclerView that item changes don't change its own size, so it can skip re-laying
        // itself out.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(2);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.grid_item_spacing_half);
        // Uses the same count, 2, as the layout manager above, so change both together.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, spacing, false));
        selectedApks  = loadApks();
        // Mode 11 takes selectedApks when it is made, so the adapter comes after the load.
        MediaAdapter apkSelected_adapter = new MediaAdapter(1 * 11);
        recyclerView.setAdapter(apkSelected_adapter);
        // Attaches another adapter and sets the empty layout's visibility from the list just
        // loaded.
        updateList(selectedApks);
        // From Android 8.0 (API O) on, registration goes through NotificationHelper; older
        // versions call registerReceiver directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.registerReceiver( VaultSelectedApkActivity.this ,updateReceiver, new IntentFilter("updateApk"));
        } else {
            registerReceiver(updateReceiver, new IntentFilter("updateApk"));
        }
        addButton.setOnClickListener(new ApkAddClickListener(VaultSelectedApkActivity.this));
    }

    /**
     * Returns null if the base directory doesn't exist, and an empty list if it has no non-empty
     * subfolders. Otherwise it returns one item per non-empty subfolder, in listFiles order, which
     * is unspecified. Plain files directly under the base directory are skipped. Example:
     * subfolder a with 3 entries and empty subfolder b give one item named "a" with size "3" and
     * the path of a's first entry.
     */
    public final ArrayList loadApks(){
        ArrayList comparatorItems = new ArrayList();
        File mainDir = new File(BackupPreferenceKeys.apkDir+"/");
        if (!mainDir.exists()) {
            return null;
        }
        File[] subDirs = mainDir.listFiles();
        if (subDirs != null) {
            for (File dir : subDirs) {
                if (dir.isDirectory()) {
                    // Java monitors are reentrant, so the synchronized getFolderSummary call
                    // doesn't block inside this block on the same object.
                    synchronized (this) {
                        ArrayList folderInfo = getFolderSummary(dir);
                        if (folderInfo != null) {
                            PhotoDetails comparatorItem = new PhotoDetails();
                            comparatorItem.setName(dir.getName());
                            comparatorItem.setSize((String) folderInfo.get(0));
                            comparatorItem.setPath((String) folderInfo.get(1));
                            comparatorItem.setType(0);
                            comparatorItems.add(comparatorItem);
                        }
                    }
                }
            }
        }
        return comparatorItems;
    }
    /**
     * Stores items in the static field before the adapter is created. A null list returns early,
     * so the empty layout keeps its previous visibility. An empty list shows the empty layout, and
     * one or more items hide it.
     */
    public final void updateList(ArrayList items){
        selectedApks = items;
        // A new adapter is attached every time so it picks up the stored list.
        MediaAdapter apkSelected_adapter = new MediaAdapter(1 * 11);
        recyclerView.setAdapter(apkSelected_adapter);
        if(selectedApks == null) return;
        if (selectedApks.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a two-element list, the entry count as a string and the absolute path of the first
     * entry listFiles returns, or null when the folder is empty or can't be listed. The count
     * includes subfolders. Example: a folder holding two files gives "2" and the path of one of
     * them.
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

    /**
     * The receiver is unregistered before the superclass teardown runs.
     */
    @Override
    public final void onDestroy() {
        try{
            unregisterReceiver(updateReceiver);
        } catch (NullPointerException ignore){}
        super.onDestroy();
    }

    /**
     * Required by ButtonClickListener; it rereads the disk so folders added or removed since
     * onCreate appear.
     */
    @Override
    public final void refresh() {
        selectedApks  = loadApks();
        updateList(selectedApks);
    }
}
