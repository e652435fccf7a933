/*
 * Builds a three-column grid of the subfolders under the audio base directory, with a "create"
 * tile always at position 0. From Android 11 the scoped directory is read, and before that the
 * legacy one. Every subfolder becomes a PhotoDetails. A non-empty folder carries its entry count
 * and first entry path, and an empty one is marked with firstPath "empty". The finished list goes
 * into the static selectedAudios before a fresh AlbumListAdapter is attached. onCreate and refresh
 * repeat this sequence, and an "updateAudio" receiver stays registered from onCreate to onDestroy.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault;

import notification.NotificationHelper;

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

import vaultactions.DialogClickListener;

public class VaultSelectedAudioActivity extends BaseActivity implements ButtonClickListener {
    public RecyclerView recyclerView;
    /**
     * Static, so it outlives this activity. It is never null after onCreate, because it always
     * holds at least the "create" tile.
     */
    public static ArrayList selectedAudios;
    public ImageView backButton,addButton;
    public AlbumListAdapter adapter;
    /**
     * Registered in onCreate and unregistered in onDestroy; it must be registered before the
     * unregister call runs.
     */
    public final ActionReceiver updateReceiver = new ActionReceiver( VaultSelectedAudioActivity.this,7);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_audio);
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_secrete_images);
        addButton = findViewById(R.id.iv_vault_add);
        recyclerView.setHasFixedSize(true);
        backButton.setOnClickListener(new ClickDispatcher(this,16));
        LinearLayoutManagerWrapper gridLayoutManager = new LinearLayoutManagerWrapper(3);
        recyclerView.setLayoutManager(gridLayoutManager);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.grid_item_spacing_half);
        // Uses the same count, 3, as the layout manager above, so change both together.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, false));
        adapter = new AlbumListAdapter(this);
        ArrayList list = loadAudios();
        // the first entry is the "create" tile
        if (list != null) {
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            // Inserting at index 0 shifts every folder down one place, so folder items start at
            // position 1.
            list.add(0, photoDetails);
        }else {
            // A missing base directory makes loadAudios return null, and the screen still gets a
            // list holding only the tile.
            list = new ArrayList();
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            list.add(0, photoDetails);
        }
        // Assigned before the adapter below is created and attached.
        selectedAudios = list;
        adapter = new AlbumListAdapter(this);
        recyclerView.setAdapter(adapter);
        // From Android 8.0 on, registration goes through NotificationHelper; older versions call
        // registerReceiver directly.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
            NotificationHelper.registerReceiver( VaultSelectedAudioActivity.this,updateReceiver, new IntentFilter("updateAudio"));
        } else {
            registerReceiver(updateReceiver, new IntentFilter("updateAudio"));
        }
        addButton.setOnClickListener(new DialogClickListener(VaultSelectedAudioActivity.this));
    }
    /**
     * Returns null if the chosen base directory doesn't exist, otherwise one item per subfolder in
     * listFiles order, which is unspecified. Empty subfolders are kept, unlike on the APK screen,
     * but they get no size or type. Plain files under the base directory are skipped.
     */
    public final ArrayList loadAudios(){
        ArrayList comparatorItems = new ArrayList();
        File mainDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mainDir = new File(BackupPreferenceKeys.audioDirScoped + "/");
        }else {
            mainDir = new File(BackupPreferenceKeys.audioDir + "/");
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
                            comparatorItem.setFirstPath("empty");
                            // An empty folder keeps its own directory path, so its location is
                            // still known even though firstPath is the "empty" marker.
                            comparatorItem.setPath(dir.getPath());
                            comparatorItems.add(comparatorItem);
                        }
                    }
                }
            }
        }
        return comparatorItems;
    }
    /**
     * Returns the entry count as a string plus the absolute path of the first entry, or null for
     * an empty or unlistable folder. The count includes subfolders. Example: 5 entries give "5"
     * and one entry's path.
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
     * Repeats onCreate's list building: reload, put the tile at index 0, publish to
     * selectedAudios, then attach a new adapter.
     */
    @Override
    public final void refresh() {
        ArrayList list = loadAudios();
        if (list != null) {
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            list.add(0,photoDetails);
        }else {
            list = new ArrayList();
            PhotoDetails photoDetails = new PhotoDetails();
            photoDetails.setName("create");
            photoDetails.setPath("create");
            photoDetails.setFirstPath("create");
            list.add(0,photoDetails);
        }
        selectedAudios = list;
        adapter = new AlbumListAdapter( VaultSelectedAudioActivity.this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The receiver is unregistered before the superclass teardown runs.
     */
    @Override
    public final void onDestroy() {
        try{
            unregisterReceiver(updateReceiver);
        }catch (NullPointerException ignore){}
        super.onDestroy();
    }
}
