package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applock.handlers.MediaLoadTask;
import app.backup.FileOperationTask;
import app.backup.SuccessCallback;
import app.bridge.ClickDispatcher;
import app.callbacks.ActionSuccessListener;
import app.files.TransferMode;
import app.folder.FolderChooser;
import app.folder.FolderPickerSheet;
import app.folder.GridSizeDialog;
import app.folders.FolderLoadCallback;
import app.gallery.screens.ActionReceiver;
import app.gallery2.PhotoGridAdapter;
import app.spacing.GridSpacingDecoration;
import gallery.ui.listeners.MediaActionListener;
import gallery.ui.listeners.PhotoDateComparator;
import util.PathUtils;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The photos and videos of one album (extras "path" = bucket id, "name"), newest first, in a grid
 * (MediaLoadTask kind 3, PhotoGridAdapter). A long press starts selection; the selection bar
 * selects all, copies or moves it to a folder (FolderPickerSheet), hides it in the vault
 * (FolderChooser) or deletes it into the recycle bin (FileOperationTask); the bottom bar sets the
 * grid size (GridSizeDialog). Reloads on the "updatePhoto" broadcast (ActionReceiver 1).
 */
public class PhotosByFolderActivity extends BaseActivity implements FolderLoadCallback, SuccessCallback, ActionSuccessListener {
    public RecyclerView recyclerView;
    public PhotoGridAdapter adapter;
    public RecyclerView.ItemDecoration itemDecoration;
    public int itemSize;
    public ArrayList photos = new ArrayList();
    public String bucketId;
    public MediaLoadTask loadTask;
    public FileOperationTask deleteTask;
    /** Photos taken the same day sort together. */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public ArrayList<PhotoDetails> selectedFiles = new ArrayList<>();
    /** Selected adapter positions, as strings. */
    public final ArrayList<String> selectedKeys = new ArrayList<>();
    public View selectionToolbar;
    public View normalToolbar;
    public View bottomBar;
    public ImageView selectAllButton;
    public boolean isAllSelected;
    public TextView selectionCountText;
    public final ActionReceiver updateReceiver = new ActionReceiver(this, 1);
    /** Copy or move, as the selection bar's button chose before the folder picker opened. */
    public TransferMode transferMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_by_folder);
        bucketId = getIntent().getStringExtra("path");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        recyclerView = findViewById(R.id.recycler_view);
        selectionToolbar = findViewById(R.id.selection_toolbar);
        normalToolbar = findViewById(R.id.normal_toolbar);
        bottomBar = findViewById(R.id.bottom_bar);
        selectAllButton = findViewById(R.id.select_all);
        selectionCountText = findViewById(R.id.selection_count);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(this, 5));
        selectAllButton.setOnClickListener(view -> selectAll(!isAllSelected));
        findViewById(R.id.delete_selected).setOnClickListener(view -> confirmDelete());
        findViewById(R.id.copy_selected).setOnClickListener(view -> pickFolder(TransferMode.COPY));
        findViewById(R.id.move_selected).setOnClickListener(view -> pickFolder(TransferMode.MOVE));
        findViewById(R.id.hide_selected).setOnClickListener(view -> new FolderChooser(this).showDialog());
        findViewById(R.id.grid_size).setOnClickListener(view -> new GridSizeDialog(this, 1).showGridSizeDialog());
        // GridSizeDialog saves the column count there.
        int spanCount = new PreferenceStore(this).preferences.getInt("gridsize", 4);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.grid_item_spacing_half);
        itemSize = getResources().getDisplayMetrics().widthPixels / spanCount - spacing;
        itemDecoration = new GridSpacingDecoration(spanCount, spacing, false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new PhotoGridAdapter(this, this, itemSize);
        recyclerView.setAdapter(adapter);
        registerReceiver(updateReceiver, new IntentFilter("updatePhoto"));
        reload("load", false);
    }

    /** Loads the album again (after a copy, move, hide or delete). */
    public final void reload(String type, boolean clearSelection) {
        if (clearSelection) {
            selectAll(false);
        }
        loadTask = new MediaLoadTask(this, (FolderLoadCallback) this);
        loadTask.execute(new String[]{bucketId});
    }

    public final void onFilesChanged(String type, boolean clearSelection) {
        reload(type, clearSelection);
    }

    @Override
    public void onFoldersLoaded(List list) {
        photos = new ArrayList(list);
        Collections.sort(photos, new PhotoDateComparator(this, 0));
        selectedKeys.clear();
        adapter.setItems(photos);
        showSelection();
    }

    public final ArrayList<String> getSelectedKeys() {
        return selectedKeys;
    }

    /** The selected photos, each carrying its position in photos. */
    public final ArrayList<PhotoDetails> getSelectedFiles() {
        ArrayList<PhotoDetails> files = new ArrayList<>();
        for (String key : selectedKeys) {
            int position = Integer.parseInt(key);
            PhotoDetails details = (PhotoDetails) photos.get(position);
            details.setPosition(position);
            files.add(details);
        }
        return files;
    }

    private void selectAll(boolean select) {
        selectedKeys.clear();
        for (int i = 0; i < photos.size(); i++) {
            ((PhotoDetails) photos.get(i)).setSelected(select);
            if (select) {
                selectedKeys.add(String.valueOf(i));
            }
        }
        isAllSelected = select;
        adapter.isSelectionEnabled = select;
        adapter.notifyDataSetChanged();
        showSelection();
    }

    private void showSelection() {
        boolean selecting = !selectedKeys.isEmpty();
        selectionToolbar.setVisibility(selecting ? View.VISIBLE : View.GONE);
        normalToolbar.setVisibility(selecting ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(selecting ? View.GONE : View.VISIBLE);
        selectAllButton.setSelected(isAllSelected);
        PathUtils.showSelectedCount(selectedKeys, selectionCountText);
    }

    private void confirmDelete() {
        selectedFiles = getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.bin_move_message)
                .setPositiveButton(R.string.bin_delete, new MediaActionListener(this, selectedFiles, 0))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void pickFolder(TransferMode mode) {
        if (selectedKeys.isEmpty()) {
            return;
        }
        transferMode = mode;
        String type = mode == TransferMode.MOVE ? "move" : "copy";
        FolderPickerSheet.newInstance("image", type, new Gson().toJson(getSelectedFiles()), this)
                .show(getSupportFragmentManager(), "CopyDialog");
    }

    /** The folder picker's choice: the selection is copied or moved there. */
    @Override
    public void onDestinationChosen(String destinationPath) {
        selectedFiles = getSelectedFiles();
        deleteTask = new FileOperationTask(this, selectedFiles, this);
        deleteTask.execute(selectedFiles, destinationPath, transferMode);
    }

    /** The delete, copy or move task finished. */
    @Override
    public void onSuccess() {
        reload("delete", true);
    }

    /** The system's answer to the delete request (Android 11+) that ends a delete or move. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FileOperationTask.DELETE_REQUEST_CODE && deleteTask != null) {
            if (resultCode == RESULT_OK) {
                deleteTask.successCallback.onSuccess();
            } else {
                deleteTask.onRequestDenied();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!selectedKeys.isEmpty()) {
            selectAll(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(updateReceiver);
        } catch (IllegalArgumentException ignore) {
        }
        super.onDestroy();
    }
}
