package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.bridge.DialogActionListener;
import app.databinding.ActivityRecyclerBinBinding;
import app.recyclebin.RecycleBinFiles;
import app.viewpager.tabs.MultiTypeAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import java.io.File;
import java.util.ArrayList;

/**
 * The recycle bin: lists the files that deletes moved into the bin folder. A tap pages through
 * them (FullscreenActivity, request 99), a long press starts selection; the bottom bar selects
 * all, restores or deletes the selection for good.
 */
public class RecyclerBinActivity extends BaseActivity {
    /** Set by a long press on a row; taps then toggle rows instead of opening them. */
    public static boolean selectionMode;
    public ActivityRecyclerBinBinding binding;
    public MultiTypeAdapter adapter;
    public ArrayList photos = new ArrayList();
    public ArrayList selectedPhotos = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectionMode = false;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_bin);
        binding.includedToolbar.label.setText(R.string.recycle_bin);
        binding.includedToolbar.image.setOnClickListener(new ViewClickDispatcher(this, 1));
        findViewById(R.id.restore).setOnClickListener(new ViewClickDispatcher(this, 1));
        findViewById(R.id.delete).setOnClickListener(new ViewClickDispatcher(this, 1));
        findViewById(R.id.album_select_all).setOnClickListener(new ViewClickDispatcher(this, 1));
        adapter = new MultiTypeAdapter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(adapter);
        loadFiles();
    }

    /** Reads the bin folder (the scoped one from API 30) into the list. */
    public final void loadFiles() {
        photos = new ArrayList();
        File[] files = new File(Build.VERSION.SDK_INT >= 30 ? BackupPreferenceKeys.backupPath : BackupPreferenceKeys.legacyBackupPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    PhotoDetails details = new PhotoDetails();
                    details.setName(file.getName());
                    details.setPath(file.getAbsolutePath());
                    details.setSize(String.valueOf(file.length()));
                    photos.add(details);
                }
            }
        }
        showFiles();
    }

    final void showFiles() {
        adapter.items = photos;
        adapter.notifyDataSetChanged();
        binding.emptyLayout.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        ((View) ((app.cache.ObjectHolder) binding.bottomBar).value).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.titleText.setText(selectionMode ? selectedPhotos.size() + " selected" : "");
    }

    /** A long press toggled this row. */
    public final void onItemSelected(PhotoDetails details, int position) {
        updateSelection(details, position);
    }

    /** A row's selection changed; selection mode ends with the last deselected row. */
    public final void updateSelection(PhotoDetails details, int position) {
        if (details.isSelected()) {
            if (!selectedPhotos.contains(details)) {
                selectedPhotos.add(details);
            }
        } else {
            selectedPhotos.remove(details);
        }
        if (selectedPhotos.isEmpty()) {
            selectionMode = false;
        }
        adapter.notifyItemChanged(position);
        showFiles();
    }

    /** The given files left the bin (restored or deleted). */
    public final void onItemsDeleted(ArrayList deleted) {
        photos.removeAll(new ArrayList(deleted));
        selectedPhotos.clear();
        selectionMode = false;
        showFiles();
    }

    public static void onViewClicked(RecyclerBinActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.restore) {
            ArrayList restored = new ArrayList();
            for (Object item : activity.selectedPhotos) {
                if (RecycleBinFiles.restore(new File(((PhotoDetails) item).getPath()))) {
                    restored.add(item);
                }
            }
            activity.onItemsDeleted(restored);
        } else if (id == R.id.album_select_all) {
            // Selects every file, or none once all are selected.
            boolean select = activity.selectedPhotos.size() < activity.photos.size();
            activity.selectedPhotos.clear();
            for (Object item : activity.photos) {
                ((PhotoDetails) item).setSelected(select);
                if (select) {
                    activity.selectedPhotos.add(item);
                }
            }
            selectionMode = select;
            activity.adapter.notifyDataSetChanged();
            activity.showFiles();
        } else if (id == R.id.delete) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.bin_delete_message)
                    .setPositiveButton(R.string.bin_delete, new DialogActionListener(activity, 4))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (selectionMode) {
            for (Object item : selectedPhotos) {
                ((PhotoDetails) item).setSelected(false);
            }
            onItemsDeleted(new ArrayList());
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the viewer restored files (its "list" result): read the bin folder again
        if (requestCode == 99 && resultCode == RESULT_OK) {
            loadFiles();
        }
    }
}
