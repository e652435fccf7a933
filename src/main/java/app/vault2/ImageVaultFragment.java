/*
 * Fragment that lists the non-empty subfolders of an image base folder in a RecyclerView. On view
 * creation it scans a base folder chosen by SDK level and builds one PhotoDetails per non-empty
 * subfolder, holding its file count and first file path. The result goes into the static mediaList
 * and a new MediaAdapter(1) is set. An «updatePhoto» receiver is registered in onCreateView and
 * unregistered in onDestroy. The fragment stores itself as the host VaultActivity's firstFragment,
 * which the refresh click handler uses to call reload.
 */
package app.vault2;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.MediaAdapter;
import app.gallery.screens.ActionReceiver;
import app.spacing.GridSpacingDecoration;

import notification.NotificationHelper;

import util.PathUtils;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import java.io.File;
import java.util.ArrayList;

public class ImageVaultFragment extends Fragment {

    /**
     * Static, so it is shared by every instance and outlives any single view; loadImageFolders can
     * leave it null.
     */
    public static ArrayList mediaList;
    public RecyclerView recyclerView;
    // Receives «updatePhoto» broadcasts so the folder list can be reloaded.
    public final ActionReceiver refreshReceiver = new ActionReceiver(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The host is cast to VaultActivity right after this call, so any other host activity
        // makes onCreate throw.
        super.onCreate(savedInstanceState);
        ((VaultActivity) getActivity()).firstFragment = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_folder_list, container, false);
        // Reset to empty first, then replaced by the scan result a few lines below.
        mediaList = new ArrayList();
        recyclerView = (RecyclerView) view.findViewById(R.id.videoList);
        // Fixed size lets the RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        getActivity();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManagerWrapper(2);
        recyclerView.setLayoutManager(layoutManager);
        // Item spacing comes from folder_grid_item_spacing in pixels, with 2 matching the count
        // given to the layout manager.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, getResources().getDimensionPixelOffset(R.dimen.folder_grid_item_spacing), false));
        MediaAdapter adapter = new MediaAdapter(1);
        recyclerView.setAdapter(adapter);
        // The scan runs on the calling thread, so creating the view waits for the folder listing.
        mediaList = this.loadImageFolders();
        this.showFolders(mediaList);
        // From API 26 registration goes through NotificationHelper; older levels use the plain
        // Activity method.
        if(Build.VERSION.SDK_INT >= 26) {
            NotificationHelper.registerReceiver(this.requireActivity(), this.refreshReceiver, new IntentFilter("updatePhoto"));
        }
        else {
            this.requireActivity().registerReceiver(this.refreshReceiver, new IntentFilter("updatePhoto"));
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        try {
            // A NullPointerException here, such as from a missing activity, is swallowed so that
            // super.onDestroy still runs.
            this.getActivity().unregisterReceiver(this.refreshReceiver);
        }
        catch(NullPointerException unused_ex) {
        }

        super.onDestroy();
    }

    public final void reload() {
        // Reloads the folder list.
        mediaList = this.loadImageFolders();
        this.showFolders(mediaList);
    }

    /**
     * Returns a list of two strings, the file count and the absolute path of the first listed
     * entry, or null when the folder is empty or cannot be listed. Example: a folder with 3 files
     * gives "3" and files[0]'s path; listFiles gives no order, so "first" is whatever the file
     * system returns.
     */
    public final synchronized ArrayList getFolderSummary(File dir) {
        File[] files = dir.listFiles();
        if(files != null && files.length > 0) {
            ArrayList list = new ArrayList();
            list.add(String.valueOf(files.length));
            list.add(files[0].getAbsolutePath());
            return list;
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the base folder is missing, and an empty list when it
     * has no non-empty subfolders. Plain files directly in the base folder are skipped.
     */
    public final ArrayList loadImageFolders() {
        File dirFile;
        ArrayList folderList = new ArrayList();
        // API 30 and up use the scoped folder key and earlier levels use the legacy one, each with
        // a trailing slash appended.
        if(Build.VERSION.SDK_INT >= 30) {
            dirFile = new File(PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.imageFolderScoped, "/"));
        }
        else {
            dirFile = new File(PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.imageFolderLegacy, "/"));
        }
        if(!dirFile.exists()) {
            return null;
        }
        File[] files = dirFile.listFiles();
        if(files != null) {
            for(File folder : files) {
                if(folder.isDirectory()) {
                    // The lock taken here is the same one getFolderSummary synchronizes on; Java
                    // monitors are re-entrant, so the nested call does not block.
                    synchronized(this) {
                        ArrayList info = this.getFolderSummary(folder);
                        if(info != null) {
                            PhotoDetails pd = new PhotoDetails();
                            pd.setName(folder.getName());
                            pd.setSize(((String) info.get(0)));
                            pd.setPath(((String) info.get(1)));
                            // Type 0 is set here; the video fragment does not call setType.
                            pd.setType(0);
                            folderList.add(pd);
                        }
                    }
                }
            }
        }
        return folderList;
    }

    public final void showFolders(ArrayList folderList) {
        // The static list is assigned before the adapter is built, and the list passed in may be
        // null.
        mediaList = folderList;

        // The list is stored in mediaList, and a new adapter shows it.
        MediaAdapter adapter = new MediaAdapter(1);
        // Setting a new adapter instead of updating the old one makes the RecyclerView discard and
        // rebuild all item views.
        recyclerView.setAdapter(adapter);
    }
}
