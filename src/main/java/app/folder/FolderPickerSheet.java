/*
 * Lists folder entries loaded from PreferenceStore in a bottom sheet and lets the user create a
 * new directory under rootPath. newInstance packs three strings into the arguments and keeps the
 * callback in the static pickListener. onCreate reads typeCM and picks rootPath by API level, and
 * onCreateView loads the saved list, reverses it and hands it to an AlbumListAdapter. Tapping the
 * create row opens a name dialog whose FolderCreateListener makes the directory, puts the entry at
 * the top of folders and dismisses the dialog stored here. On dismissal the sheet asks the hosting
 * activity to reload or to reset its selection.
 */
package app.folder;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.callbacks.ActionSuccessListener;
import androidx.appcompat.app.AlertDialog;
import app.photo.task.ObjectHolder;
import app.puzzle.menu.AlbumListAdapter;
import app.ui.widget.ItemSpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Bottom sheet listing saved folders, with a dialog to create a new one.
public class FolderPickerSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * The name dialog, assigned in onClick before it is shown; FolderCreateListener dismisses it
     * after a successful create.
     */
    public AlertDialog dialog;

    // Static reference to listener
    public static ActionSuccessListener pickListener;

    public View rootView;
    /**
     * Shared with adapter.albums and with FolderCreateListener, which changes this same list in
     * place, so any change must be followed by notifyDataSetChanged.
     */
    public List folders;

    public AlbumListAdapter adapter;

    /**
     * The typeCM argument, passed to PhotosByFolderActivity.reload when the sheet is dismissed.
     */
    public String cmType;
    public RecyclerView folderList;
    public File targetDir;
    /**
     * Used when no arguments were set; otherwise onCreate replaces it. Both choices end with a
     * slash.
     */
    public String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public PreferenceStore prefs;

    // ======================================
    // CREATE INSTANCE WITH PARAMETERS
    // ======================================
    public static FolderPickerSheet newInstance(
            String listType,
            String typeCM,
            String list,
            ActionSuccessListener listener
    ) {
        FolderPickerSheet fragment = new FolderPickerSheet();
        Bundle args = new Bundle();

        args.putString("listType", listType);
        args.putString("typeCM", typeCM); // passed back to PhotosByFolderActivity on dismiss
        args.putString("list", list);

        // Kept in a static field because the arguments hold only the three strings. onDestroy
        // clears it unless the activity is changing configurations, so it survives a rotation in
        // which the system recreates the fragment without calling newInstance.
        pickListener = listener;

        fragment.setArguments(args);
        return fragment;
    }

    // ======================================
    // CLICK HANDLER
    // ======================================
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_btn) {
            View customView = getLayoutInflater().inflate(R.layout.layout_rename_copy_dialog, null);
            Button createBtn = (Button) customView.findViewById(R.id.create_btn_dialog);
            EditText folderNameInput = (EditText) customView.findViewById(R.id.folder_name);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(customView);

            folderNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // The listener reads this.dialog only when clicked, and the field is assigned just
            // below, before the dialog can be shown.
            createBtn.setOnClickListener(new FolderCreateListener(this, folderNameInput));

            dialog = builder.create();
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    // ======================================
    // LIFECYCLE METHODS
    // ======================================
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is STYLE_NORMAL, so only the theme changes the sheet's look.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
        if (getArguments() != null) {
            getArguments().getString("listType");
            this.cmType = getArguments().getString("typeCM");
            getArguments().getString("list");

            // On API 30 and above new folders go under the public Downloads directory; below that
            // they go under the external storage root.
            if (Build.VERSION.SDK_INT >= 30) {
                rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
            } else {
                rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup viewGroup, Bundle bundle) {

        prefs = new PreferenceStore(getActivity());
        new ProgressDialog(getActivity());
        rootView = inflater.inflate(R.layout.layout_folder_pick, viewGroup, false);
        this.folders = new ArrayList();

        // Set create btn handler
        ((ConstraintLayout) this.rootView.findViewById(R.id.create_btn))
                .setOnClickListener(this);

        // Vertical folder list with item spacing
        int gridSpacing = getActivity().getResources().getDimensionPixelSize(R.dimen.item_spacing);
        this.folderList = (RecyclerView) this.rootView.findViewById(R.id.folders_recycler_view);
        this.folderList.setHasFixedSize(true);
        this.folderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.folderList.addItemDecoration(new ItemSpacingDecoration(gridSpacing, 1));

        // Folder adapter with its item handler
        ObjectHolder recycleListener = new ObjectHolder(this, 17);
        this.adapter = new AlbumListAdapter(2);
        this.adapter.listener = recycleListener;
        this.folderList.setAdapter(this.adapter);

        // Load folder list from prefs
        this.folders = prefs.getFolders();
        // A missing saved list becomes an empty one, so the adapter always gets a non-null list.
        if (this.folders == null) {
            this.folders = new ArrayList();
        }
        // Reversed in place, so the last entry returned by getFolders appears at the top.
        Collections.reverse(this.folders);
        this.adapter.albums = this.folders;
        this.adapter.notifyDataSetChanged();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity is null once the fragment is detached. In that case, or when no
        // configuration change is under way, the static callback is dropped so it no longer keeps
        // the caller reachable.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            pickListener = null;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // PhotosByFolderActivity reloads with the stored typeCM and false, MainActivity clears its
        // selection, and other hosts get no call.
        if (getActivity() instanceof PhotosByFolderActivity) {
            ((PhotosByFolderActivity) getActivity()).reload(this.cmType, false);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).resetSelection();
        }
    }
}
