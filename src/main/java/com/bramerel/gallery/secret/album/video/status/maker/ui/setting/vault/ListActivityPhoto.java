/*
 * Shows the entries of one vault folder in a RecyclerView with four columns and lets the user
 * check some of them, either to pass to a hide task or to drop from the list. onCreate reads the
 * folder path and name from the launching intent, sets up the list, its adapter and the click
 * dispatchers, and then calls loadPhotos. loadPhotos scans the folder and gives the adapter the
 * same list it keeps in photos. The photos list, the two selection lists and the selectionMode
 * flag are shared state. clearSelection, collectSelectedItems and deleteSelected all index into
 * photos, so those indexes must match adapter positions. onHideSuccess reloads the folder and
 * broadcasts "updatePhoto", and onDismissed clears the selection.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault;

import app.vault.adapter.VaultListAdapter;

import app.hide.media.DismissCallback;
import app.hide.media.HideMediaFragment;

import app.databinding.PhotoItemBaseBinding;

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

/**
 * Displays photos from a specific folder in a grid layout
 */
public class ListActivityPhoto extends BaseActivity implements OnHideListener, DismissCallback {

    /**
     * Holds the directory to list: the "path" extra, extended in onCreate by the folder name, and
     * set back to null in onDestroy.
     */
    public String folderPath = null;
    public String folderName = null;
    public TextView titleView;
    /**
     * While true, the add-media click does nothing, and every reset path sets it back to false.
     */
    public boolean selectionMode = false;
    public ArrayList selectedItems;
    public VaultListAdapter adapter;
    /**
     * The adapter is given this same list object, so an index here is the adapter position that
     * collectSelectedItems and deleteSelected rely on.
     */
    public ArrayList<PhotoDetails> photos;
    /**
     * The submit click refuses to start hiding while this list is empty, and each reset path
     * clears it.
     */
    public ArrayList selection;
    public PhotoItemBaseBinding binding;
    public Intent intent;

    // Entry point used by the click listeners to reach the private handler
    public static void handleClick(ListActivityPhoto activity, View view) {
        activity.onClick(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize view binding
        binding = (PhotoItemBaseBinding) DataBindingUtil.setContentView(this, 2131558454);

        // Get data from intent
        intent = getIntent();
        String folderType = intent.getStringExtra("type");
        folderPath = intent.getStringExtra("path");
        folderName = intent.getStringExtra("name");

        // The name is appended as a last path segment unless the path already ends with it. For
        // example, "/vault" with "Trip" gives "/vault/Trip", while "/vault/Trip" is left unchanged.
        if (!folderPath.endsWith("/" + folderName)) {
            folderPath = folderPath + "/" + folderName;
        }
        if (folderPath.equals("empty")) {
            findViewById(2131362843).setVisibility(0);
        }

        titleView = binding.A.findViewById(2131363328);

        ImageView backButton = findViewById(2131362005);
        // The back button and the three binding views below all use the same dispatcher with the
        // argument 11.
        backButton.setOnClickListener(new ClickDispatcher(this, 11));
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

        binding.setSelected(Boolean.FALSE);

        // The adapter must exist before loadPhotos runs, because loadPhotos writes its items and
        // submits to its differ.
        adapter = new VaultListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // This flag is set true here and false again at the end of loadPhotos, so it brackets the
        // first load.
        binding.setEnabled(true);

        loadPhotos();


        binding.shareIcon.setOnClickListener(new ClickDispatcher(this, 11));
        binding.iconView.setOnClickListener(new ClickDispatcher(this, 11));
        binding.thumbnail.setOnClickListener(new ClickDispatcher(this, 11));
    }

    /**
     * Rebuilds the list from disk, with one unselected PhotoDetails per directory entry. listFiles
     * returns null when the path is not a readable directory, and then an empty list is submitted.
     */
    public final void loadPhotos() {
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

        // Reverses whatever order listFiles returned, so entries a, b, c are shown as c, b, a.
        Collections.reverse(list);
        photos = list;
        // The adapter and photos now share one list, so later set and remove calls on photos
        // change what the adapter holds.
        adapter.items = list;
        adapter.differ.submitList(list);
        binding.setEnabled(false);
    }

    @Override
    public final void onBackPressed() {
        // A visibility of 0 is View.VISIBLE: while contentLayout is visible, back leaves selection
        // mode instead of closing the screen.
        if (binding.contentLayout.getVisibility() == 0) {
            binding.setSelected(Boolean.FALSE);
            selectionMode = false;
            selection.clear();
            clearSelection();
        } else {
            finish();
        }
    }

    @Override
    public final void onDismissed() {
        // Runs when the fragment opened by the add click is dismissed, because that click sets
        // this activity as the fragment's listener.
        clearSelection();
    }

    @Override
    public final void onHideSuccess() {
        // Rereads the folder so the grid matches what is now on disk before the broadcast goes
        // out.
        loadPhotos();
        sendBroadcast(new Intent("updatePhoto"));
    }

    /**
     * Unchecks each checked entry in place and then redraws the whole grid, because checked items
     * can be at any position. On an empty list, only the bookkeeping is cleared.
     */
    public final void clearSelection() {
        selectionMode = false;
        selection.clear();

        for (int i = 0; i < photos.size(); i++) {
            PhotoDetails photo = (PhotoDetails) photos.get(i);
            if (photo.isSelected()) {
                photo.setSelected(false);
                photos.set(i, photo);
            }
        }

        selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case 2131361935:
                if (!selectionMode) {
                    // Opens the media fragment in "image" mode for this folder. Setting its
                    // listener to this routes its dismissal to onDismissed.
                    HideMediaFragment mediaFragment = HideMediaFragment.newInstance("image", folderName);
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
                binding.setSelected(Boolean.FALSE);
                selection.clear();
                clearSelection();

                break;

            case 2131363430:
                // Submit: shows a toast when selection is empty. Otherwise it packs the checked
                // entries as FileRef objects, resets the counter text to "0" and passes the refs
                // to HideFilesTask through setupDestination.
                if (selection == null || selection.size() <= 0) {
                    Toast.makeText(this, "Please select at least one file ", Toast.LENGTH_SHORT).show();
                } else {
                    selectedItems = collectSelectedItems();
                    binding.setSelected(Boolean.FALSE);
                    binding.titleText.setText("0");
                    new HideFilesTask(this, selectedItems).setupDestination();
                }
                break;
        }
    }

    /**
     * Returns a FileRef for each checked entry, pairing its list index with its path in ascending
     * index order. If entries 1 and 4 are checked, the result is (1, path1), (4, path4).
     */
    public final ArrayList collectSelectedItems() {
        ArrayList selectedItems = new ArrayList();

        for (int i = 0; i < photos.size(); i++) {
            PhotoDetails photo = (PhotoDetails) photos.get(i);
            if (photo.isSelected()) {
                selectedItems.add(new FileRef(i, photo.getPath()));
            }
        }
        return selectedItems;
    }

    public final void deleteSelected() {
        selectedItems = collectSelectedItems();
        // Removing from the highest index down keeps the lower indexes valid. For indexes 1 and 4,
        // removing 4 and then 1 hits both targets, but removing 1 first would shift the old index
        // 4 to 3.
        Collections.reverse(selectedItems);

        for (Object item : selectedItems) {
            FileRef fileRef = (FileRef) item;
            // Only the in-memory list and the adapter change here; this method does not touch
            // files on disk.
            photos.remove(fileRef.position);
            adapter.notifyItemRemoved(fileRef.position);
        }

        selectionMode = false;
        selectedItems.clear();
        selection.clear();
        binding.setSelected(Boolean.FALSE);
        sendBroadcast(new Intent("updatePhoto"));
    }

    @Override
    public final void onDestroy() {
        folderPath = null;
        selectionMode = false;
        super.onDestroy();
    }
}
