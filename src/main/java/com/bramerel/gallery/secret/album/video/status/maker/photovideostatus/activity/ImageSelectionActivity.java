package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import app.adapter.FolderGalleryAdapter;
import app.adapter.ImageSelectionAdapter;
import app.adapter.MediaAdapter;
import app.cache.ObjectHolder;
import app.cache.TypedDelegate;
import app.photo.task.ActivityHolder;
import app.photovideo.listeners.ImageSelectionClickListener;
import util.PathUtils;

/**
 * The photos-to-video maker's first step: the folders the app scanned (FolderGalleryAdapter), the
 * photos of the chosen folder (MediaAdapter; a tap adds one to PhotoApp.queue, up to 10) and the
 * chosen ones (ImageSelectionAdapter; a tap removes one). Next needs three photos and opens the
 * arranging step; with the "isFromEdit" extra the screen adds photos to a video being made and just
 * returns.
 */
public class ImageSelectionActivity extends BaseActivity {
    /** The screen while it is open, told when the photo scan (AppInitCoroutine) ends. */
    public static ImageSelectionActivity shown;
    public PhotoApp photoApp;
    public boolean isEditMode;
    public TextView selectedCountView;
    public MediaAdapter imageAdapter;
    public FolderGalleryAdapter folderAdapter;
    public ImageSelectionAdapter selectedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        photoApp = PhotoApp.instance;
        isEditMode = getIntent().getBooleanExtra("isFromEdit", false);
        selectedCountView = findViewById(R.id.selected_count);

        shown = this;
        RecyclerView folderList = findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView imageList = findViewById(R.id.image_list);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        showFolders();

        selectedAdapter = new ImageSelectionAdapter(this);
        selectedAdapter.callback = new TypedDelegate(this, 0);
        RecyclerView selectedList = findViewById(R.id.selected_list);
        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedList.setAdapter(selectedAdapter);

        PathUtils.showSelectedCount(photoApp.queue, selectedCountView);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_next).setOnClickListener(new ImageSelectionClickListener(this));
    }

    /** The scanned folders (the first chosen) and the chosen folder's photos. */
    public void showFolders() {
        folderAdapter = new FolderGalleryAdapter(this);
        folderAdapter.extra = new ActivityHolder(this);
        ((RecyclerView) findViewById(R.id.folder_list)).setAdapter(folderAdapter);
        imageAdapter = new MediaAdapter(this);
        imageAdapter.items = new ObjectHolder(this, 0);
        ((RecyclerView) findViewById(R.id.image_list)).setAdapter(imageAdapter);
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    public void onNextClicked() {
        if (photoApp.queue.size() < 3) {
            Toast.makeText(this, R.string.select_three_images, Toast.LENGTH_SHORT).show();
            return;
        }
        if (isEditMode) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        startActivity(new Intent(this, ImageArrangeActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PathUtils.showSelectedCount(photoApp.queue, selectedCountView);
        selectedAdapter.notifyDataSetChanged();
    }
}
