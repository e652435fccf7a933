/*
 * Fragment that lists the non-empty subfolders of a video base folder in a RecyclerView.
 * onCreateView picks the scoped or legacy folder key by SDK level and turns each subfolder that
 * has entries into a PhotoDetails with its entry count and first entry path. It keeps the list in
 * the static videoList and sets a new MediaAdapter(2). It registers an «updateVideo» receiver,
 * which onDestroy unregisters. In onCreate it stores itself as the host VaultActivity's
 * secondFragment.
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

public class VideoVaultFragment extends Fragment {

    /**
     * Static and shared across instances; loadVideoFolders returns null for a missing base folder,
     * and that null ends up here.
     */
    public static ArrayList videoList;
    /**
     * Holds the inflated layout for the fragment's lifetime; onCreateView returns it.
     */
    public View rootView;
    public RecyclerView recyclerView;
    // Receives «updateVideo» broadcasts so the video folder list can be reloaded.
    public final ActionReceiver refreshReceiver = new ActionReceiver(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The following cast requires the host to be a VaultActivity; any other host throws during
        // onCreate.
        super.onCreate(savedInstanceState);
        ((VaultActivity) getActivity()).secondFragment = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_folder_list_1, container, false);
        // Emptied first and then overwritten by the scan result below.
        videoList = new ArrayList();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.videoList);
        // With a fixed size, item changes do not make the RecyclerView measure itself again.
        recyclerView.setHasFixedSize(true);
        getActivity();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManagerWrapper(2);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing uses folder_grid_item_spacing in pixels, with the same count of 2 as the layout
        // manager.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, getResources().getDimensionPixelOffset(R.dimen.folder_grid_item_spacing), false));
        MediaAdapter adapter = new MediaAdapter(2);
        recyclerView.setAdapter(adapter);
        // The folder scan happens synchronously on the thread creating the view.
        videoList = this.loadVideoFolders();
        this.showFolders(videoList);

        // Register the refresh receiver so the list reloads on «updateVideo».
        if(Build.VERSION.SDK_INT >= 26) {
            // API 26 and above register through NotificationHelper; lower levels call
            // registerReceiver on the activity directly.
            NotificationHelper.registerReceiver(this.requireActivity(), this.refreshReceiver, new IntentFilter("updateVideo"));
        }
        else {
            this.requireActivity().registerReceiver(this.refreshReceiver, new IntentFilter("updateVideo"));
        }
        return rootView;

    }

    @Override
    public final void onDestroy() {
        try {
            // The receiver registered in onCreateView is released here; a NullPointerException is
            // swallowed so super.onDestroy still runs.
            this.requireActivity().unregisterReceiver(this.refreshReceiver);
        }
        catch(NullPointerException unused_ex) {
        }

        super.onDestroy();
    }

    /**
     * Gives the entry count as a string and the absolute path of listFiles()[0], or null if the
     * folder is empty or unreadable. Example: 7 entries give "7" plus the path of whichever entry
     * the file system lists first.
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
     * A missing base folder yields null, while an existing one with only files or empty subfolders
     * yields an empty list.
     */
    public final ArrayList loadVideoFolders() {
        File dirFile;
        ArrayList folderList = new ArrayList();
        // Scoped key from API 30, legacy key below it; both get a trailing slash.
        if(Build.VERSION.SDK_INT >= 30) {
            dirFile = new File(PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.videoFolderScoped, "/"));
        }
        else {
            dirFile = new File(
                    PathUtils.concat(new StringBuilder(), BackupPreferenceKeys.videoFolderLegacy, "/"));
        }
        if(!dirFile.exists()) {
            return null;
        }
        File[] folders = dirFile.listFiles();
        if(folders != null) {
            for(File folder : folders) {
                if(folder.isDirectory()) {
                    // Re-enters the same monitor that getFolderSummary takes, which Java allows
                    // without blocking.
                    synchronized(this) {
                        ArrayList summary = this.getFolderSummary(folder);
                        if(summary != null) {
                            PhotoDetails pd = new PhotoDetails();
                            pd.setName(folder.getName());
                            pd.setSize(((String) summary.get(0)));
                            pd.setPath(((String) summary.get(1)));
                            // No type is set on these entries, unlike the image fragment, which
                            // sets type 0.
                            folderList.add(pd);
                        }
                    }
                }
            }
        }
        return folderList;
    }

    public final void showFolders(ArrayList folderList) {
        // Stores the list in the static field first; a null argument is stored as is.
        videoList = folderList;

        // The list is stored in videoList, and a new adapter shows it.
        MediaAdapter adapterTmp = new MediaAdapter(2);
        // A fresh adapter makes the RecyclerView discard and rebuild all of its item views.
        recyclerView.setAdapter(adapterTmp);
    }

}
