/*
 * Shows the videos of one folder in a grid, with selection, copy or move, sorting and grid-size
 * controls. onCreate shows any list cached in PreferenceStore under the folder path, then starts a
 * MediaLoadTask whose result arrives in onFoldersLoaded, which caches it again and applies the
 * saved sort. Selection lives in each PhotoDetails selected flag, so clearSelection, select-all
 * and getSelectedVideos all walk the videos list, while selectedIds and the count label are kept
 * alongside. Copy and move go through FolderPickerSheet, whose choice comes back in
 * onDestinationChosen; that runs a FileOperationTask and then reloads the folder with a fresh load
 * task.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video;

import app.album.AlbumHost;

import app.folder.SortDialog;
import app.folder.GridSizeDialog;
import app.folder.FolderPickerSheet;

import androidx.appcompat.widget.PopupMenu;

import app.applock.handlers.MediaLoadTask;
import app.backup.FileOperationTask;
import app.files.TransferMode;

import app.gallery.video.VideosByFolderAdapter;

import app.spacing.GridSpacingDecoration;


import sorting.OpenSortListener;
import sorting.FolderComparator;

import app.sort.SortComparator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.folders.FolderLoadCallback;
import app.callbacks.ActionSuccessListener;
import app.callbacks.SortCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideosByFolderActivity extends BaseActivity implements
        View.OnClickListener,
        FolderLoadCallback,
        SortCallback,
        ActionSuccessListener {
    public static final int DEFAULT_VALUE = 0;
    // Toolbar image buttons
    public ImageView backButton, sortButton, actionButton, selectAllButton;
    // Date format
    public SimpleDateFormat dateFormat;
    // Folder name and selected count TextViews
    public TextView titleView, selectedCountView;
    // Bar shown in selection mode
    public ConstraintLayout selectionBar;
    // Activity intent
    public Intent launchIntent;
    // ProgressBar
    public ProgressBar loadingBar;
    // Recycler view
    public RecyclerView recyclerView;
    /**
     * Spacing between cells, built from the same column count and pixel offset that size each
     * cell.
     */
    public GridSpacingDecoration gridSpacingDecoration;
    // List to store data
    public List videos;
    // Grid item size
    public int gridItemWidth;
    // Select all button state
    public boolean allSelected = false;
    // Path of folder
    public String folderPath = "";
    // Task to load the videos of the folder
    public MediaLoadTask loadTask;
    // Selected videos to copy
    public ArrayList copySelection;
    // Adapter to set in grid
    public VideosByFolderAdapter videoGridAdapter;
    // ArrayList to store selected positions
    public ArrayList selectedIds;
    // Saved settings and cached lists
    public PreferenceStore folderStore;
    /**
     * Built with this activity for both arguments; showSortDialog is called from the sort button
     * in onClick.
     */
    public SortDialog actionHelper;

    // Leave selection mode
    public static void exitSelectionMode(VideosByFolderActivity activity) {
        activity.selectionBar.setVisibility(View.GONE);
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.selectAllButton.setSelected(false);
    }

    /**
     * Unselects every selected item, notifying each changed position with the item as payload so
     * only those cells rebind; selectedIds is emptied only when at least one item was selected,
     * and the count label reads 0 afterwards.
     */
    public final void clearSelection() {
        for (int i = 0; i < videos.size(); i++) {
            PhotoDetails data = (PhotoDetails) videos.get(i);
            if (data.isSelected()) {
                data.setSelected(false);
                videos.set(i, data);
                videoGridAdapter.notifyItemChanged(i, data);
                selectedIds.clear();
            }
        }
        selectedCountView.setText("0");
    }

    // Called when the folder videos are loaded; caches them and applies the saved sort
    @Override
    public final void onFoldersLoaded(final List list) {
        this.videos = list;
        loadingBar.setVisibility(View.GONE);
        PreferenceStore store = folderStore;
        String key = folderPath;
        // The list is cached as JSON under the folder path, the key getSavedList reads in
        // onCreate; the write happens before sorting, so the cache keeps load order, and apply()
        // writes it asynchronously.
        String json = store.gson.toJson(list);
        SharedPreferences.Editor editor = store.editor;
        editor.putString(key, json);
        editor.apply();

        // With both saved preferences present, onSortSelected sorts this same list in place and
        // shows it; otherwise it is shown in load order.
        if (folderStore.getSortBy() != null && folderStore.getSortOrder() != null) {
            onSortSelected(folderStore.getSortBy(), folderStore.getSortOrder());
        } else {
            videoGridAdapter.setItems(list);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        launchIntent = this.getIntent();
        setContentView(R.layout.activity_videos_by_folder);
        dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // folderStore must exist before getSavedList and the videogridsize reads below, which both
        // use it.
        folderStore = new PreferenceStore(this);
        folderPath = launchIntent.getStringExtra("path");
        loadTask = new MediaLoadTask(this, this);
        selectedIds = new ArrayList();
        actionHelper = new SortDialog(this, this);
        selectionBar = findViewById(R.id.linear_3);
        loadingBar = findViewById(R.id.linear_5);
        // The check further down treats a null or empty cached list as nothing to show, leaving
        // the grid empty until the load finishes.
        videos = folderStore.getSavedList(folderPath);

        // Clicks on the view held as backButton open the grid-size dialog in onClick, and the view
        // held as actionButton shows the sort dialog.
        backButton = findViewById(R.id.addAlbum);
        backButton.setOnClickListener(this);
        sortButton = findViewById(R.id.iv_arrow_back);
        titleView = findViewById(R.id.tv_title);
        selectedCountView = findViewById(R.id.tv_folder_size);
        findViewById(R.id.menu).setOnClickListener(this);
        findViewById(R.id.remove).setOnClickListener(this);
        actionButton = findViewById(R.id.sort);
        actionButton.setOnClickListener(this);
        selectAllButton = findViewById(R.id.menuItemCancel);
        selectAllButton.setOnClickListener(this);
        titleView.setText(launchIntent.getStringExtra("name"));
        // Item width from screen width and column count
        gridItemWidth = getResources().getDisplayMetrics().widthPixels/(folderStore.preferences.getInt("videogridsize", 4)) ;
        int offset = getResources().getDimensionPixelOffset(R.dimen.calc_value_9);
        // Example: a 1080-pixel screen with the default 4 columns gives 270, and an offset of 8
        // leaves 262 per cell. Integer division drops remainders, so 1000 pixels over 3 columns
        // gives 333. A stored column count of 0 would throw ArithmeticException in the division
        // above.
        gridItemWidth = gridItemWidth - offset;
        gridSpacingDecoration = new GridSpacingDecoration(folderStore.preferences.getInt("videogridsize", 4),
                offset, false);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // The layout manager receives the same column count, defaulting to 4 when none is saved,
        // so cell width, spacing and layout agree.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManagerWrapper(folderStore.preferences.getInt("videogridsize", 4));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(gridSpacingDecoration);
        videoGridAdapter = new VideosByFolderAdapter(this, gridItemWidth);
        recyclerView.setAdapter(videoGridAdapter);

        // Show the cached list first
        if (videos != null && videos.size() > 0) {
            videoGridAdapter.setItems(videos);
        }
        // Load the folder videos in background
        loadTask.execute(launchIntent.getStringExtra("path"));
        // The view held as sortButton gets its own listener, separate from the onClick switch.
        sortButton.setOnClickListener(new OpenSortListener(VideosByFolderActivity.this));
    }

    @Override
    public final void onDestroy() {

        // Only a running task is cancelled; cancel(true) also asks to interrupt its worker thread.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        loadingBar.setVisibility(View.GONE);

        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

        // While the selection bar shows, back only ends selection mode; a second back then
        // finishes the activity.
        if (selectionBar.getVisibility() == View.VISIBLE) {
            selectionBar.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            clearSelection();
            allSelected = false;
            selectAllButton.setSelected(false);
            videoGridAdapter.selectionMode = false;
        } else {
            finish();
        }
    }

    public final ArrayList getSelectedVideos() {
        // Collects selected items in list order; the result is a new list and is empty when
        // nothing is selected.
        ArrayList selected = new ArrayList();
        for (int i = 0; i < videos.size(); i++) {
            PhotoDetails data = (PhotoDetails) videos.get(i);
            if (data.isSelected()) {
                selected.add(data);
            }
        }
        return selected;
    }

    // Item Clicks
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.menu: // Open popup menu
                PopupMenu menuHolder = new PopupMenu(this, v);
                menuHolder.inflate(R.menu.menu_video_folder);
                menuHolder.setOnMenuItemClickListener(new AlbumHost(this, 12));
                // Show menu popup
                menuHolder.show();
                break;

            case R.id.remove: // Show copy dialog for the selected videos
                // The sheet gets the selection as JSON along with the "video" and "copy"
                // arguments; with nothing selected a toast shows instead and no sheet opens.
                copySelection = getSelectedVideos();
                if (copySelection.size() > 0) {
                    FolderPickerSheet.newInstance("video", "copy", new Gson()
                            .toJson(copySelection), VideosByFolderActivity.this)
                            .show(getSupportFragmentManager(), "CopyDialog");
                } else {
                    Toast.makeText(VideosByFolderActivity.this,
                            "Please select any video to Copy", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.addAlbum: // Show grid size dialog
                new GridSizeDialog(this, 2).showGridSizeDialog();
                break;

            case R.id.menuItemCancel: // Select or deselect all videos
                if(allSelected){
                    clearSelection();
                    allSelected = false;
                    selectAllButton.setSelected(false);
                }else{
                    // Select-all touches only unselected items and records each index as a string,
                    // skipping ones already in selectedIds; the label then shows the full list
                    // size. Example: with 10 videos of which 3 are selected, 7 cells are notified
                    // and the label reads 10.
                    for (int i = 0; i < videos.size(); i++) {
                        PhotoDetails data = (PhotoDetails) videos.get(i);
                        if (!data.isSelected()) {
                            data.setSelected(true);
                            videos.set(i, data);
                            videoGridAdapter.notifyItemChanged(i, data);
                            if (!selectedIds.contains(String.valueOf(i))) {
                                selectedIds.add(String.valueOf(i));
                            }
                        }
                    }
                    selectedCountView.setText(String.valueOf(videos.size()));
                    allSelected = true;
                    selectAllButton.setSelected(true);
                }
                break;

            case R.id.sort:
                actionHelper.showSortDialog();
                break;
        }
    }

    @Override
    public final void onActionSuccess(String type) {
    }

    /**
     * The folder picker's choice: the selected videos are copied there (the copy button) or moved
     * (the more menu's move), then the selection ends and the folder loads again.
     */
    @Override
    public final void onDestinationChosen(String destinationPath) {
        // The sheet is found by the same CopyDialog tag it was shown under, and its cmType picks
        // MOVE when it equals move and COPY otherwise.
        FolderPickerSheet sheet = (FolderPickerSheet) getSupportFragmentManager().findFragmentByTag("CopyDialog");
        ArrayList selected = getSelectedVideos();
        new FileOperationTask(this, selected, () -> {
            clearSelection();
            exitSelectionMode(this);
            videoGridAdapter.selectionMode = false;
            // A new MediaLoadTask is needed because an AsyncTask instance can be executed only
            // once; executing the old one again would throw IllegalStateException.
            loadTask = new MediaLoadTask(this, this);
            loadTask.execute(folderPath);
        }).execute(selected, destinationPath, "move".equals(sheet.cmType) ? TransferMode.MOVE : TransferMode.COPY);
    }

    // Sort the list by the given field; a null order counts as ascending
    @Override
    public final void onSortSelected(String sortBy, String sortOrder) {
        // Any non-null order other than exactly Ascending Order takes this branch with the second
        // set of comparators; a sortBy outside Name, Size and Date leaves the list unsorted and
        // the adapter untouched, and a null sortBy makes the string switch throw
        // NullPointerException.
        if (sortOrder != null && !sortOrder.equals("Ascending Order")) {
            switch (sortBy) {
                case "Name":
                    // The list is sorted in place, so the videos field itself changes order before
                    // it is handed to the adapter.
                    Collections.sort(videos, new SortComparator(8));
                    videoGridAdapter.setItems(videos);
                    return;
                case "Size":
                    Collections.sort(videos, new SortComparator(9));
                    videoGridAdapter.setItems(videos);
                    return;
                case "Date":
                    Collections.sort(videos, new FolderComparator(VideosByFolderActivity.this, 1));
                    videoGridAdapter.setItems(videos);
                    return;
            }
        } else {
            switch (sortBy) {
                case "Name":
                    Collections.sort(videos, new SortComparator(6));
                    videoGridAdapter.setItems(videos);
                    return;
                case "Size":
                    Collections.sort(videos, new SortComparator(7));
                    videoGridAdapter.setItems(videos);
                    return;
                case "Date":
                    Collections.sort(videos, new FolderComparator(VideosByFolderActivity.this, 0));
                    videoGridAdapter.setItems(videos);
                    return;
            }
        }
    }
}
