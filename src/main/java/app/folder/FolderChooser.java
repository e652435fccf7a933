/*
 * Lists the subdirectories of a base directory chosen from BackupPreferenceKeys and hides the
 * current selection into the folder the user taps or types. A constructor picks baseDir from the
 * mode and API level and builds the folder list once. showDialog then inflates the layout and
 * hands that list to a MultiTypeAdapter. FolderViewHolder and NewFolderClickListener call the
 * static hideSelected and dismiss the shared dialog field, so showDialog must run before either of
 * them.
 */
package app.folder;

import app.helper.AdHelper;
import app.backup.HideFilesTask;
import androidx.appcompat.app.AlertDialog;
import app.hide.media.HideMediaFragment;
import app.spacing.GridSpacingDecoration;
import util.PathUtils;
import app.viewpager.tabs.MultiTypeAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import java.io.File;
import java.util.ArrayList;

// Dialog that lets the user pick or create a folder to hide the current selection into.
public final class FolderChooser {

    public final Context context;
    public AlertDialog dialog;

    /**
     * Fixed at 1 by the one-argument constructor; otherwise 1 to 4 select the photo, video, audio
     * or document keys, and any other value selects otherDir.
     */
    public final int mode;
    /**
     * Only the three-argument constructor sets this, so hideSelected skips the callback for
     * choosers built with the one-argument constructor.
     */
    public HideMediaFragment listener;
    public LinearLayout foldersLayout;
    public ConstraintLayout emptyLayout;
    /**
     * Built once in the constructor; either null or a list whose index 0 is the "New Folder"
     * entry, followed by subdirectory names.
     */
    public final ArrayList folders;
    public String baseDir = null;

    // Constructor (standard)
    public FolderChooser(Context context) {
        this.context = context;
        this.mode = 1;
        AdHelper.init();
        // Only a PhotosByFolderActivity context gets a base directory here, so for any other
        // context baseDir stays null; API 30 and above use photoDir, older releases
        // legacyPhotoDir.
        if (context instanceof PhotosByFolderActivity) {
            if (Build.VERSION.SDK_INT >= 30) {
                baseDir = BackupPreferenceKeys.photoDir;
            } else {
                baseDir = BackupPreferenceKeys.legacyPhotoDir;
            }
        }
        this.folders = listFolders();
    }

    // Constructor (with mode + listener)
    public FolderChooser(Context context, int mode, HideMediaFragment listener) {
        this.context = context;
        this.mode = mode;
        // Each mode maps to a pair of keys, the first for API 30 and above and the legacy one
        // below that; for example, mode 2 on API 29 gives legacyVideoDir.
        if (mode == 1) {
            if (Build.VERSION.SDK_INT >= 30) {
                baseDir = BackupPreferenceKeys.photoDir;
            } else {
                baseDir = BackupPreferenceKeys.legacyPhotoDir;
            }
        } else if (mode == 2) {
            if (Build.VERSION.SDK_INT >= 30) {
                baseDir = BackupPreferenceKeys.videoDir;
            } else {
                baseDir = BackupPreferenceKeys.legacyVideoDir;
            }
        } else if (mode == 3) {
            if (Build.VERSION.SDK_INT >= 30) {
                baseDir = BackupPreferenceKeys.audioDir;
            } else {
                baseDir = BackupPreferenceKeys.legacyAudioDir;
            }
        } else if (mode == 4) {
            if (Build.VERSION.SDK_INT >= 30) {
                baseDir = BackupPreferenceKeys.documentDir;
            } else {
                baseDir = BackupPreferenceKeys.legacyDocumentDir;
            }
        } else {
            baseDir = BackupPreferenceKeys.otherDir;
        }
        this.listener = listener;
        this.folders = listFolders();
    }

    // ======================================
    // LIST FOLDERS
    // ======================================
    // Returns null when the base directory has no entries.
    public final ArrayList listFolders() {
        // Index 0 always holds the "New Folder" placeholder, which FolderViewHolder treats as the
        // create-folder row rather than as a real folder.
        ArrayList newFolders = new ArrayList<>();
        newFolders.add("New Folder");
        File root = new File(PathUtils.concat(new StringBuilder(), baseDir, "/"));
        // listFiles returns null when the path cannot be listed as a directory, and its order is
        // unspecified, so folder order follows the file system.
        File[] files = root.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Plain files are skipped: for entries A (directory), b.jpg and C (directory) the
                // result is New Folder, A, C in listing order. Only an empty or unlistable base
                // gives null; a base with files but no subdirectories gives just the placeholder.
                if (file.isDirectory()) {
                    newFolders.add(file.getName());
                }
            }
            return newFolders;
        }
        return null;
    }

    // ======================================
    // SHOW DIALOG
    // ======================================
    public void showDialog() {
        Context ctx = this.context;
        View customView = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.folder_picker, null);

        RecyclerView recyclerView = (RecyclerView) customView.findViewById(R.id.folder_list_recycler_view);
        this.emptyLayout = (ConstraintLayout) customView.findViewById(R.id.empty_view);
        this.newFolderInput = (EditText) customView.findViewById(R.id.folder_name);
        Button createFolderBtn = (Button) customView.findViewById(R.id.create_folder_btn);
        this.foldersLayout = (LinearLayout) customView.findViewById(R.id.folders_layout);

        int spacing = ctx.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, false));

        // 1. New Folder Click
        createFolderBtn.setOnClickListener(new NewFolderClickListener(this));

        // 2. Setup RecyclerView Adapter
        if (this.folders != null) {
            // A non-null list shows the folder grid. A null list sets no adapter and shows
            // emptyLayout instead, the same switch FolderViewHolder makes when row 0 is tapped.
            this.emptyLayout.setVisibility(View.GONE);
            this.foldersLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new MultiTypeAdapter(this, ctx, this.folders));
        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.foldersLayout.setVisibility(View.GONE);
        }

        // 3. Show Dialog
        this.dialogBuilder = new AlertDialog.Builder(this.context);
        this.dialogBuilder.setView(customView);
        this.dialog = this.dialogBuilder.create();
        this.dialog.show();
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public AlertDialog.Builder dialogBuilder;
    public EditText newFolderInput;

    // ======================================
    // HIDE SELECTED TO FOLDER
    // ======================================
    public static void hideSelected(FolderChooser chooser, String folderName) {
        Context ctx = chooser.context;
        if (ctx instanceof PhotosByFolderActivity) {
            PhotosByFolderActivity activity = (PhotosByFolderActivity) ctx;
            String selectedFolder = folderName.trim();
            // The selection field is refreshed from getSelectedFiles before it is checked, so the
            // count reflects the current selection.
            activity.selectedFiles = activity.getSelectedFiles();
            if (activity.selectedFiles.size() == 0) {
                Toast.makeText(activity, "Please select files to Hide", Toast.LENGTH_SHORT).show();
            } else {
                new HideFilesTask(activity, activity.selectedFiles, 1, selectedFolder).setupDestination();
            }
        }
        if (ctx instanceof MainActivity) {
            MainActivity activity = (MainActivity) ctx;
            String selectedFolder = folderName.trim();
            // A null or empty selection only shows a toast and starts no task.
            if (activity.selectedPhotos == null || activity.selectedPhotos.size() == 0) {
                Toast.makeText(activity, "Please select " + o_2.C(MainActivity.mediaType) + " to Hide", Toast.LENGTH_SHORT).show();
            } else {
                // Copies each selected item into a new list, casting it to PhotoDetails; an
                // element of any other type throws ClassCastException.
                ArrayList selectedList = new ArrayList();
                for (int i = 0; i < activity.selectedPhotos.size(); i++) {
                    selectedList.add((PhotoDetails) activity.selectedPhotos.get(i));
                }
                new HideFilesTask(activity, selectedList, MainActivity.mediaType, selectedFolder).setupDestination();
            }
        }
        // Runs after the context branches and independently of them, so the listener is called
        // even when the selection was empty; it receives folderName as passed, without trimming.
        if (chooser.listener != null) {
            chooser.listener.hideSelected(folderName);
        }
    }
}
