/*
 * Lets the user pick between a minimum and a maximum number of photos and passes their paths to
 * PuzzleViewActivity. onCreate reads the limits from the intent and sizes the bottom strip and the
 * grid adapter from the screen. It then starts MediaLoadTask with this activity as its
 * AlbumsCallback. onAlbumsLoaded turns each loaded PhotoDetails into a PhotoEntry in allPhotos,
 * which the adapter holds by reference, sorts the list and attaches the adapter. The Done button
 * turns selectedImage into a path list.
 */
package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity;

import app.photopicker.grid.FolderGridAdapter;

import app.photopicker.grid.PhotoGridAdapter;

import entries.PhotoEntry;

import app.albums.AlbumsCallback;

import app.analytics.ServiceLocator;

import app.applock.handlers.MediaLoadTask;

import app.task2.PhotoComparator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickImageActivity extends BaseActivity implements View.OnClickListener, AlbumsCallback {
    public static final int DEFAULT_INDEX = 0;
    public GridView imageGridView,folderGridView;

    public FolderGridAdapter imageAdapter;
    public PhotoGridAdapter folderAdapter;
    public final ArrayList<PhotoEntry> allPhotos = new ArrayList<>();
    public final ArrayList<PhotoEntry> folders = new ArrayList<>();
    public ArrayList<PhotoDetails> extraItems = new ArrayList<>();
    /**
     * Kept only when the intent has no extras; when extras exist, a missing KEY_LIMIT_MAX_IMAGE
     * falls back to 9 instead, while minImage defaults to 2 either way.
     */
    public int maxImage = 30;
    public int minImage = 2;

    public final ArrayList<PhotoEntry> selectedImage = new ArrayList<>();
    /**
     * Receives every loaded path in load order, so unlike allPhotos it is never sorted.
     */
    public final ArrayList<String> result = new ArrayList<>();
    public ArrayList<String> pathNewImage = new ArrayList<>();
    public TextView txtImageSelected;
    public LinearLayout llScroll;
    public HorizontalScrollView hsLayout;
    /**
     * Pixel height given to hsLayout in onCreate.
     */
    public int heightScroll;

    @SuppressLint("SetTextI18n")
    public final void updateTxtImageSelected() {
        String str = this.getResources().getString(com.jingle.surprise.R.string.puz_selected_photos);

        // The format string takes the size of selectedImage; onCreate calls this last, so the
        // label starts at zero.
        txtImageSelected.setText(String.format(str, selectedImage.size()));
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onLoadStart() {
    }



    @Override
    public final void onAlbumsLoaded(List albums) {
        List<PhotoDetails> list = albums;
        // An empty result leaves imageGridView without an adapter.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                this.result.add(list.get(i).getPath());
                // The folder is the path up to its last slash, so "/sdcard/DCIM/a.jpg" gives
                // "/sdcard/DCIM"; each path must contain a slash or substring would throw.
                this.allPhotos.add(new PhotoEntry(list.get(i).getName(), list.get(i).getPath(), list.get(i).getPath().substring(0, list.get(i).getPath().lastIndexOf("/")), list.get(i).getBucketId()));
            }
            Collections.sort(allPhotos);
            // The adapter was built on this same allPhotos list, so attaching it after the sort
            // shows the sorted order.
            imageGridView.setAdapter(imageAdapter);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the folder grid is showing, Back clears and hides it and restores the title
        // instead of leaving the activity.
        if (folderGridView.getVisibility() == View.VISIBLE) {
            folders.clear();
            folderAdapter.notifyDataSetChanged();
            folderGridView.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getResources().getString(com.jingle.surprise.R.string.puz_select_photo));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case com.jingle.surprise.R.id.btnDone:
                ArrayList<String> pathList = new ArrayList<>();
                for (int i = 0; i < selectedImage.size(); i++) {
                    pathList.add(selectedImage.get(i).path);
                }
                // Only the minimum is checked here; with minImage 2, one selected photo shows the
                // toast and stays on this screen.
                if (pathList.size() >= minImage) {
                    Intent intent = new Intent(this, PuzzleViewActivity.class);
                    intent.putStringArrayListExtra("KEY_DATA_RESULT", pathList);
                    startActivity(intent);
                    // Finishing removes the picker from the back stack, so Back from the puzzle
                    // screen does not return here.
                    finish();

                } else {
                    Toast.makeText(this, "Please select at lease " + minImage + " images", Toast.LENGTH_SHORT).show();
                }

        }
    }

    @SuppressLint({"MissingInflatedId", "ResourceType"})
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(com.jingle.surprise.R.layout.activity_pick_image_puzzle);
        setSupportActionBar(findViewById(com.jingle.surprise.R.id.toolbar));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(com.jingle.surprise.R.drawable.ic_back);
        drawable.setColorFilter(getResources().getColor(com.jingle.surprise.R.color.blackholo), PorterDuff.Mode.SRC_ATOP);
        supportActionBar.setHomeAsUpIndicator(drawable);

        new ServiceLocator();

        Bundle bundle2 = getIntent().getExtras();
        if (bundle2 != null) {
            maxImage = bundle2.getInt("KEY_LIMIT_MAX_IMAGE", 9);
            minImage = bundle2.getInt("KEY_LIMIT_MIN_IMAGE", 2);
            // finish() does not stop onCreate; the rest of this method still runs before the
            // activity closes.
            if (minImage > maxImage) {
                finish();
            }
            if (minImage < 1) {
                finish();
            }
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Strip height: 80% of a quarter of the screen height
        heightScroll = (((int) ((((float) displayMetrics.heightPixels) / 100.0f) * 25.0f)) / 100) * 80;
        supportActionBar.show();
        folderGridView = findViewById(com.jingle.surprise.R.id.folderGridView);
        txtImageSelected = findViewById(com.jingle.surprise.R.id.txtImageSelected);
        findViewById(com.jingle.surprise.R.id.btnDone).setOnClickListener(this);
        llScroll = findViewById(com.jingle.surprise.R.id.llScroll);
        hsLayout = findViewById(com.jingle.surprise.R.id.hsLayout);
        // With heightPixels 1920: 1920 / 100 * 25 = 480, then 480 / 100 = 4 by integer division,
        // times 80 gives 320 rather than 384.
        hsLayout.getLayoutParams().height = heightScroll;
        imageGridView = findViewById(com.jingle.surprise.R.id.imageGridView);

        try {
            Collections.sort(allPhotos,new PhotoComparator(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        imageAdapter = new FolderGridAdapter(this, com.jingle.surprise.R.layout.item_preselect_custom, allPhotos);
        imageAdapter.thumbSize = 0;
        imageAdapter.imageSize = 0;
        imageAdapter.layoutResId = com.jingle.surprise.R.layout.item_preselect_custom;
        imageAdapter.activity = this;
        imageAdapter.items = allPhotos;

        DisplayMetrics sizeMetric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(sizeMetric);
        // Six thumbnails per screen width; a 1080-pixel-wide screen gives thumbSize 180 and
        // imageSize 45.
        imageAdapter.thumbSize = sizeMetric.widthPixels / 6 ;
        imageAdapter.imageSize = imageAdapter.thumbSize/4;


        this.imageAdapter.host = this;


         // Loading runs as a task with this activity as both context and callback, and its results
         // arrive through onAlbumsLoaded.
         new MediaLoadTask(this,this).execute();

        updateTxtImageSelected();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the toolbar's up arrow, which is routed to the same Back
        // handling.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 1001) {
            // 0 is PackageManager.PERMISSION_GRANTED; an empty result, as when the request is
            // cancelled, also closes the activity, while a grant reloads the media.
            if (iArr.length <= 0 || iArr[0] != 0) {
                finish();
            } else {
                new MediaLoadTask(this, this).execute();
            }
        } else if (i == 1002 && iArr.length > 0) {
            int i2 = iArr[0];
        }
    }
}
