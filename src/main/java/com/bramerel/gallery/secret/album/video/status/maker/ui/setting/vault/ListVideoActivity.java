/*
 * Shows the entries of one vault folder of videos in a RecyclerView with four columns and lets the
 * user check some of them, either to pass to a hide task or to drop from the list. onCreate reads
 * the "path" and "name" extras, joins them into folderPath, sets up the list, its adapter and the
 * click dispatchers, and then calls loadVideos. loadVideos lists the folder and shares one list
 * between videos and the adapter. The selection helpers all index into that list, so a list index
 * must equal an adapter position. onHideSuccess reloads the folder and broadcasts "updateVideo",
 * and onDismissed clears every check.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault;

import app.vault.adapter.VaultListAdapter;

import app.hide.media.DismissCallback;
import app.hide.media.HideMediaFragment;

import app.databinding.ItemBaseBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.backup.OnHideListener;
import app.backup.HideFilesTask;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import app.bridge.ClickDispatcher;
import app.spacing.GridSpacingDecoration;
import app.util.wrapper.FileRef;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import util.PathUtils;

import androidx.databinding.DataBindingUtil;

public class ListVideoActivity extends BaseActivity implements OnHideListener, DismissCallback {

    /**
     * The folder being listed. It stays null when the intent has no "path" extra, and onDestroy
     * resets it.
     */
    public String folderPath = null;
    public String folderName = null;
    public TextView emptyView;
    public TextView titleView;
    /**
     * While true, the add-media click is ignored, and every reset path sets it back to false.
     */
    public boolean selectionMode = false;
    public ArrayList selectedItems;
    public VaultListAdapter adapter;
    /**
     * Holds PhotoDetails entries for video files. The adapter is given this same list object.
     */
    public ArrayList<PhotoDetails> videos;
    /**
     * The submit click checks that this list is not empty before hiding anything, and each reset
     * path clears it.
     */
    public ArrayList selection;
    public ItemBaseBinding binding;
    public Intent intent;

    // Entry point used by the click listeners to reach the private handler
    public static void handleClick(ListVideoActivity activity, View view) {
        activity.onClick(view);
    }

    @Override
    public final void onCreate(Bundle layoutBinding) {
        super.onCreate(layoutBinding);

        // Initialize binding
        binding = (ItemBaseBinding) DataBindingUtil.setContentView(this, 2131558458);

        // Get data from intent
        intent = getIntent();
        String folderType = intent.getStringExtra("type");
        folderPath = intent.getStringExtra("path");
        folderName = intent.getStringExtra("name");
        // Kept as a field so it can be made visible when the path is "empty".
        emptyView = findViewById(2131362843);

        // When the path extra is absent, both the append and the "empty" check are skipped.
        // Otherwise the name becomes a last segment unless the path already ends with it. For
        // example, "/vault" with "Clips" gives "/vault/Clips".
        if (folderPath != null && !folderPath.endsWith("/" + folderName)) {
            folderPath = folderPath + "/" + folderName;
        }

        if (folderPath != null && folderPath.equals("empty")) {
            emptyView.setVisibility(View.VISIBLE);
        }

        titleView = binding.A.findViewById(2131363328);

        ImageView backButton = findViewById(2131362005);
        // Every click listener on this screen uses this dispatcher type with the argument 12.
        backButton.setOnClickListener(new ClickDispatcher(this, 12));
        titleView.setText(folderName);

        selection = new ArrayList();
        selectedItems = new ArrayList();

        int spacing = getResources().getDimensionPixelOffset(2131165305);
        binding.recyclerView.setHasFixedSize(true);

        // The layout manager and the spacing decoration both take 4, so the two counts have to
        // change together.
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(4);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(4, spacing, false));

        binding.setChecked(Boolean.FALSE);

        // The adapter is created before loadVideos, which assigns its items and submits to its
        // differ.
        adapter = new VaultListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Set to TRUE before the first load; loadVideos sets it back to FALSE when it finishes.
        binding.setExpanded(Boolean.TRUE);

        loadVideos();

        binding.primaryIcon.setOnClickListener(new ClickDispatcher(this, 12));
        binding.iconView.setOnClickListener(new ClickDispatcher(this, 12));
        binding.secondaryIcon.setOnClickListener(new ClickDispatcher(this, 12));
    }

    /**
     * Creates one unselected PhotoDetails per directory entry, keeping its absolute path and its
     * name. When listFiles returns null, for example because folderPath is not a directory, an
     * empty list is submitted.
     */
    public final void loadVideos() {
        ArrayList list = new ArrayList();
        File folder = new File(PathUtils.concat(new StringBuilder(), folderPath, "/"));

        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                PhotoDetails details = new PhotoDetails();
                details.setPath(file.getAbsolutePath());
                details.setName(file.getName());
                details.setSelected(false);
                list.add(details);
            }
        }

        // Reverses the order returned by listFiles, so entries x, y, z are shown as z, y, x.
        Collections.reverse(list);
        videos = list;
        // Because videos and the adapter share this list, later in-place changes to videos are
        // seen by the adapter.
        adapter.items = list;
        adapter.differ.submitList(list);
        binding.setExpanded(Boolean.FALSE);
    }

    @Override
    public final void onBackPressed() {
        // A visibility of 0 is View.VISIBLE: in that state, back only cancels the selection, and
        // otherwise the activity finishes.
        if (binding.contentLayout.getVisibility() == 0) {
            binding.setChecked(Boolean.FALSE);
            selectionMode = false;
            selection.clear();
            clearSelection();
        } else {
            finish();
        }
    }

    @Override
    public final void onDismissed() {
        // Reached because the add click sets this activity as the fragment's listener before
        // showing it.
        clearSelection();
    }

    @Override
    public final void onHideSuccess() {
        // Reloads from disk before broadcasting "updateVideo".
        loadVideos();
        sendBroadcast(new Intent("updateVideo"));
    }

    /**
     * Unchecks the selected entries in place and redraws the whole grid, because unchecked items
     * can sit at any position. With no videos, the loop does nothing.
     */
    public final void clearSelection() {
        selectionMode = false;
        selection.clear();

        for (int i = 0; i < videos.size(); i++) {
            PhotoDetails video = (PhotoDetails) videos.get(i);
            if (video.isSelected()) {
                video.setSelected(false);
                videos.set(i, video);
            }
        }

        selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case 2131361935:
                if (!selectionMode) {
                    // Opens the media fragment in "video" mode for this folder, only when not in
                    // selection mode. It reuses the same fragment tag as the photo screen.
                    HideMediaFragment mediaFragment = HideMediaFragment.newInstance("video", folderName);
                    mediaFragment.listener = this;
                    mediaFragment.show(getSupportFragmentManager(), "more_images_to_folder");
                }
                break;

            case 2131362005:
                finish();
                break;

            case 2131362590:
                // Cancel: leaves selection mode and unchecks all items.
                selectionMode = false;
                binding.setChecked(Boolean.FALSE);
                selection.clear();
                clearSelection();
                break;

            case 2131363430:
                // Submit: with an empty selection a toast is shown. Otherwise the checked entries
                // go to HideFilesTask as FileRef objects and the counter text is reset to "0".
                if (selection == null || selection.size() <= 0) {
                    Toast.makeText(this, "Please select at least one file ", Toast.LENGTH_SHORT).show();
                } else {
                    selectedItems = collectSelectedItems();
                    binding.setChecked(Boolean.FALSE);
                    binding.titleText.setText("0");
                    new HideFilesTask(this, selectedItems).setupDestination();
                }
                break;
        }
    }

    /**
     * Walks videos in order and returns a FileRef with the index and path of each checked entry.
     * If entries 0 and 2 are checked, it yields (0, path0), (2, path2).
     */
    public final ArrayList collectSelectedItems() {
        ArrayList selectedItems = new ArrayList();

        for (int i = 0; i < videos.size(); i++) {
            PhotoDetails video = (PhotoDetails) videos.get(i);
            if (video.isSelected()) {
                selectedItems.add(new FileRef(i, video.getPath()));
            }
        }
        return selectedItems;
    }

    public final void deleteSelected() {
        selectedItems = collectSelectedItems();
        // Reversed so that removals run from the highest index down. For indexes 0 and 2, removing
        // 2 first leaves index 0 in place; removing in ascending order would shift the later
        // target.
        Collections.reverse(selectedItems);

        for (Object item : selectedItems) {
            FileRef fileRef = (FileRef) item;
            // Only the list and the adapter change here; files on disk are untouched.
            videos.remove(fileRef.position);
            adapter.notifyItemRemoved(fileRef.position);
        }

        selectionMode = false;
        selectedItems.clear();
        selection.clear();
        binding.setChecked(Boolean.FALSE);
        sendBroadcast(new Intent("updateVideo"));
    }

    @Override
    public final void onDestroy() {
        folderPath = null;
        selectionMode = false;
        super.onDestroy();
    }
}
