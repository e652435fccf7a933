/*
 * Lists the files of one vault folder and lets the user pick rows, then either hand them to
 * HideFilesTask or drop the pick. onCreate reads the folder path and name from the intent and
 * builds the list, passing 4 to both the layout manager wrapper and the spacing decoration.
 * loadFiles then fills items. items is the one list that the adapter, clearSelection,
 * collectSelected and deleteSelected all index, so row positions and list indexes must stay in
 * step. Clicks reach the private onClick through the static handleClick and are routed by view id.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault;

import app.storage.TaskRunnable;

import app.vault.adapter.VaultListAdapter;

import app.hide.media.DismissCallback;
import app.hide.media.HideMediaFragment;

import app.databinding.PhotoItemBaseBinding;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.backup.OnHideListener;
import app.backup.HideFilesTask;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import app.bridge.ClickDispatcher;
import app.spacing.GridSpacingDecoration;

import app.util.wrapper.FileRef;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import util.PathUtils;

public class ListActivityApk extends BaseActivity implements OnHideListener, DismissCallback {

    public VaultListAdapter adapter;
    public PhotoItemBaseBinding binding;
    public Intent intent;
    /**
     * Holds PhotoDetails rows in reversed listFiles order, and an index here is also the adapter
     * row position.
     */
    public ArrayList items;
    /**
     * selectedDetails holds the FileRef list that collectSelected builds at action time.
     * selectedItems is only tested for emptiness and cleared in this class.
     */
    public ArrayList selectedDetails, selectedItems;
    public String folderPath = null, folderName = null;
    /**
     * While this is true, the thumbnail button does not open the hide dialog.
     */
    public boolean selectionMode = false;
    public static final int SELECT_NONE = 0;
    public TextView titleView;

    private void onClick(View view) {
        switch(view.getId()) {
            case R.id.action_thumbnail:
            if (!this.selectionMode) {
                // The dialog gets type "apk" and this folder name, and its listener is this
                // activity, which implements the dialog's callback interfaces.
                HideMediaFragment fragment = HideMediaFragment.newInstance("apk", this.folderName);
                fragment.listener = this;
                fragment.show(this.getSupportFragmentManager(), "more_images_to_folder");
            }
            break;
            case R.id.album_art:
            this.finish();
            break;
            case R.id.iv_share:
            this.selectionMode = false;
            this.binding.setSelected(Boolean.FALSE);
            this.selectedItems.clear();
            this.clearSelection();
            break;
            case R.id.tv_unhide:
            ArrayList selected = this.selectedItems;
            // With nothing picked, the toast shows instead; the break inside this block skips it.
            if (selected != null && selected.size() > 0) {
                // The FileRef list is taken before anything is reset, and only then do the
                // selected flag and the counter text go back to false and "0".
                this.selectedDetails = this.collectSelected();
                this.binding.setSelected(Boolean.FALSE);
                this.binding.titleText.setText("0");
                (new HideFilesTask(this, this.selectedDetails)).setupDestination();
                break;
            }
            Toast.makeText(this, "Please select at least one file ", 0).show();
            break;
        }

    }

    // Static entry to the private click handler.
    public static void handleClick(ListActivityApk activity, View view) {
        activity.onClick(view);
    }

    /**
     * Unticks each selected row in place and empties both selection lists. The whole adapter is
     * refreshed because any row may have changed.
     */
    public final void clearSelection() {
        this.selectionMode = false;
        this.selectedItems.clear();

        for(int index = 0; index < this.items.size(); ++index) {
            PhotoDetails details = (PhotoDetails)this.items.get(index);
            if (details.isSelected()) {
                details.setSelected(false);
                this.items.set(index, details);
            }
        }

        this.selectedDetails.clear();
        this.adapter.notifyDataSetChanged();
    }

    public final void loadFiles() {
        ArrayList list = new ArrayList();
        // listFiles returns null when the path is not a readable directory, and that leaves the
        // list empty.
        File[] files = (new File(PathUtils.concat(new StringBuilder(), this.folderPath, "/"))).listFiles();
        if (files != null) {
            File[] fileArray = files;
            int index = 0;

            for(int count = files.length; index < count; ++index) {
                File file = fileArray[index];
                PhotoDetails details = new PhotoDetails();
                details.setPath(file.getAbsolutePath());
                details.setName(file.getName());
                details.setSelected(false);
                list.add(details);
            }
        }

        // listFiles promises no order, and reversing only flips it, so [a, b, c] shows as c, b, a.
        Collections.reverse(list);
        // The same list object goes to items, adapter.items and the differ, so items and
        // adapter.items are one list.
        this.items = list;
        this.adapter.items = list;
        this.adapter.differ.submitList(list);
        this.binding.setEnabled(false);
    }

    /**
     * Returns a FileRef(index, path) for each ticked row in ascending index order; for example,
     * rows 1 and 4 give [(1, p1), (4, p4)].
     */
    public final ArrayList collectSelected() {
        ArrayList selected = new ArrayList();

        for(int index = 0; index < this.items.size(); ++index) {
            PhotoDetails details = (PhotoDetails)this.items.get(index);
            if (details.isSelected()) {
                selected.add(new FileRef(index, details.getPath()));
            }
        }

        return selected;
    }

    public final void deleteSelected() {
        this.selectedDetails = this.collectSelected();
        // Removing from the highest index down keeps the lower indexes valid. With rows 1 and 4,
        // taking 1 first would shift row 4 to index 3 and remove the wrong row.
        Collections.reverse(this.selectedDetails);

        FileRef ref;
        // The loop's update step tells the adapter about each removal right after the body removes
        // it. Only list rows go; no file is touched here.
        for(Iterator iterator = this.selectedDetails.iterator(); iterator.hasNext(); this.adapter.notifyItemRemoved(ref.position)) {
            ref = (FileRef)iterator.next();
            this.items.remove(ref.position);
        }

        this.selectionMode = false;
        this.selectedDetails.clear();
        this.selectedItems.clear();
        this.binding.setSelected(Boolean.FALSE);
        this.sendBroadcast(new Intent("updateApk"));
    }

    /**
     * Runs a TaskRunnable built with this activity and 12 three seconds later, on a Handler bound
     * to the current thread's looper, and broadcasts "updateDocument" at once.
     */
    @Override
    public final void onHideSuccess() {
        (new Handler()).postDelayed(new TaskRunnable(this, 12), 3000L);
        this.sendBroadcast(new Intent("updateDocument"));
    }

    @Override
    public final void onDismissed() {
        this.clearSelection();
    }

    @Override
    public final void onBackPressed() {

        // While contentLayout is visible, back cancels the selection instead of leaving the
        // screen.
        if (binding.contentLayout.getVisibility() == View.VISIBLE) {
            binding.setSelected(Boolean.FALSE);
            selectionMode = false;
            selectedItems.clear();
            clearSelection();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (PhotoItemBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_list);
        this.intent = this.getIntent();
        this.intent.getStringExtra("type");
        this.folderPath = this.intent.getStringExtra("path");
        this.folderName = this.intent.getStringExtra("name");
        this.titleView = binding.A.findViewById(R.id.text_name);
        this.findViewById(R.id.album_art).setOnClickListener(new ClickDispatcher(this, 8));
        this.titleView.setText(this.folderName);
        // Both lists must exist before loadFiles or any click, since clearSelection clears them
        // without a null check.
        this.selectedItems = new ArrayList();
        this.selectedDetails = new ArrayList();
        int spacing = this.getResources().getDimensionPixelOffset(R.dimen._2sdp);
        this.binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(4);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(4, spacing, false));
        this.binding.setSelected(Boolean.FALSE);
        this.adapter = new VaultListAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.setEnabled(true);
        this.loadFiles();
        this.binding.shareIcon.setOnClickListener(new ClickDispatcher(this, 8));
        binding.iconView.setOnClickListener(new ClickDispatcher(this, 8));
        binding.thumbnail.setOnClickListener(new ClickDispatcher(this, 8));
    }
}
