/*
 * Shows photos full screen in a ViewPager, names the current page, and offers a slideshow, share,
 * edit, a popup menu and delete. onCreate picks one of three sources: a single file from a VIEW
 * intent, the app-wide photo list at a given position, or a video path handed to a player.
 * Deletion goes through FileOperationTask on API 30+ or a confirmation dialog on older versions. A
 * successful task comes back through onSuccess, which removes the page at the stored position and
 * reports all removals so far in the result. onActivityResult forwards request 199 results to that
 * same task.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos;

import gallery.ui.listeners.SingleImageDeleteListener;
import gallery.ui.listeners.MultiActionClickListener;
import gallery.ui.listeners.SlideshowTimer;

import transform.OffsetPageTransformer;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import app.gallery2.FullScreenPagerAdapter;

import app.databinding.ContentBinding;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.work.x_2;

import app.backup.HideWorker;
import app.backup.SuccessCallback;
import app.backup.FileOperationTask;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.VideoEditorActivity;

import app.photo.task.ActionModeHolder;
import app.photo.task.TaskHolder;

import androidx.appcompat.view.SupportMenuInflater;

import reflect.invoke.FileMover;

import playback.PlaybackSettings;

import app.analytics.ServiceLocator;

import app.bridge.DialogDismissListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

/**
 * The activity is its own click listener for every button, its own page-change listener for the
 * title, and the SuccessCallback for file tasks.
 */
public class FullScreenImageActivity extends BaseActivity implements View.OnClickListener, OnPageChangeListener, SuccessCallback {

    /**
     * In the gallery path this is the same list object as PhotoApp.photoList, so removePhoto also
     * removes the entry from the app-wide list.
     */
    public List photos;
    public ArrayList selectedUris;
    public ArrayList selectedPaths;
    public AlertDialog slideshowDialog;
    /**
     * First holds the starting page. After an API 30+ delete it holds the index that onSuccess
     * removes.
     */
    public int position = 0;
    public static final int DEFAULT_POSITION = 0;
    public ContentBinding binding;
    public FullScreenPagerAdapter adapter;
    /**
     * Slideshow step in milliseconds, passed to each new SlideshowTimer. The default is 3000,
     * which is 3 seconds.
     */
    public long slideshowInterval = 3000L;
    public SlideshowTimer slideshowTimer;
    public boolean isSlideshowRunning = false;
    public int slideshowPosition = DEFAULT_POSITION;
    /**
     * Collects every PhotoDetails removed while this screen is open, and is serialized into the
     * result.
     */
    public ArrayList deletedPhotos;
    /**
     * Created by the API 30+ delete branch. onActivityResult relies on it for request 199.
     */
    public FileOperationTask task;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ContentBinding) DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image);
        String videoPath = null;
        boolean playVideo = false;
        try {
            // position is reset to 0 before the intent is read, so only the gallery path can
            // change the starting page.
            position = 0;
            deletedPhotos = new ArrayList();
            Intent intent = getIntent();
            // VIEW intent: the shown list holds one item, built from the URI's file path, or from
            // the URI's own path when no _data column resolves.
            if (intent.getAction() != null && intent.getAction().equals("android.intent.action.VIEW")) {
                Uri uri = intent.getData();
                if (uri != null) {
                    position = 0;
                    String path = getPathFromUri(uri);
                    PhotoDetails mediaItem = new PhotoDetails();
                    File file = null;
                    if (path != null) {
                        file = new File(path);
                    } else {
                        file = new File(uri.getPath());
                        // finish() only schedules the close, so the one-item list below is still
                        // built and the pager is still set up from the URI path.
                        finish();
                    }
                    String name = file.getName();
                    String path2 = file.getAbsolutePath();
                    mediaItem.setName(name);
                    mediaItem.setMieType("image");
                    mediaItem.setPath(path2);
                    ArrayList arrayList = new ArrayList<>();
                    photos = arrayList;
                    arrayList.add(mediaItem);
                } else {
                    Objects.toString(uri);
                    finish();
                }
            } else if (!intent.hasExtra("path") || !intent.hasExtra("type")) {
                PhotoApp photoApp = (PhotoApp) getApplicationContext();
                position = getIntent().getIntExtra("position", DEFAULT_POSITION);
                photos = photoApp.photoList;
            } else {
                // With both extras, only the video flag and path are read. photos stays null, so
                // the guard below returns without setting up the pager.
                videoPath = intent.getStringExtra("path");
                playVideo = "video".equals(intent.getStringExtra("type"));
            }
        } catch (NullPointerException | IllegalArgumentException | CursorIndexOutOfBoundsException e) {
            finish();
            return;
        }
        if (playVideo) {
            try {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(videoPath);
                // When background play is off, the path goes to VideoPlayerActivity as a one-item
                // list. When it is on, ForegroundService.startPlayback receives the same list
                // instead.
                if (!PlaybackSettings.isBackgroundPlayEnabled(this)) {
                    Intent serviceIntent = new Intent(this, VideoPlayerActivity.class);
                    serviceIntent.putExtra("position", 0);
                    serviceIntent.putStringArrayListExtra("videoList", arrayList);
                    serviceIntent.putExtra("currentPosition", 0);
                    serviceIntent.putExtra("flag", 4);
                    startActivity(serviceIntent);
                } else {
                    ForegroundService.startPlayback(arrayList, 0, 0);
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException | ActivityNotFoundException e) {
            }
        }
        try {
            List photoList = photos;
            // The pager is set up only for a non-empty list and an in-range position. For example,
            // position 5 with 3 photos returns here without an adapter and without finish().
            if (photoList == null || photoList.isEmpty() || position < 0 || position >= photos.size()) {
                List photoList2 = photos;
                if (photoList2 != null) {
                    photoList2.size();
                    return;
                }
                return;
            }
            adapter = new FullScreenPagerAdapter(photos, this);
            new ServiceLocator();
            binding.content.setAdapter(adapter);
            // The current item is set after the adapter is attached, because the page index needs
            // the adapter's item count.
            binding.content.setCurrentItem(position);
            binding.content.addOnPageChangeListener(this);
            binding.content.setPageTransformer(false, new OffsetPageTransformer(21));
            // The title starts with the starting page's name, and onPageSelected updates it on
            // each swipe.
            binding.nameTv.setText(((PhotoDetails) photos.get(position)).getName());
            binding.folderIcon.setOnClickListener(this);
            binding.btnBack.setOnClickListener(this);
            binding.btnSlideShow.setOnClickListener(this);
            binding.btnSlideShow.setClickable(true);
            binding.ivContentPreview.setOnClickListener(this);
            binding.btnShare.setOnClickListener(this);
            binding.ivRemoveAds.setOnClickListener(this);
            binding.ivContentMoreOptions.setOnClickListener(this);
            // The back button (binding slot 3) is mapped but has no binding field.
            binding.getRoot().findViewById(R.id.fullscreen_back).setOnClickListener(this);
            return;
        } catch (NullPointerException | IllegalArgumentException | CursorIndexOutOfBoundsException e) {
        }
        // Reached only when setting up the pager threw one of the caught exceptions.
        finish();
    }

    /**
     * Reads the _data column of the first row. A null cursor, a missing column or an empty cursor
     * all end in a caught exception and a null result. An empty cursor's
     * CursorIndexOutOfBoundsException is an IndexOutOfBoundsException, so the inner catch takes
     * it. A SecurityException from the query skips the inner catch and is caught outside. The
     * cursor is closed on every path.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            try {
                cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            } catch (IndexOutOfBoundsException | NullPointerException | IllegalArgumentException failure) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (CursorIndexOutOfBoundsException | SecurityException e) {
            return null;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No-op
    }

    @Override
    public final void onPageSelected(int position) {
        // Assumes the pager's page index matches photos, which holds because the adapter is built
        // from this list.
        binding.nameTv.setText(((PhotoDetails) photos.get(position)).getName());
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // No-op
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.slide_preview:
                // Stops the slideshow and restores the top bar and ad container. Nothing happens
                // if no slideshow has started.
                if (slideshowTimer != null) {
                    slideshowTimer.cancel();
                    binding.fullContentLayout.setVisibility(View.GONE);
                    binding.topBarLayout.setVisibility(View.VISIBLE);
                    binding.adContainer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.slide_folder: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Intervals");
                // Offers 1 to 5 second intervals with the first entry checked. The selection is
                // handled by MultiActionClickListener with argument 0.
                builder.setSingleChoiceItems(new String[]{"1 Sec", "2 Sec", "3 Sec", "4 Sec", "5 Sec"}, DEFAULT_POSITION, new MultiActionClickListener(this, 0));
                slideshowDialog = builder.create();
                slideshowDialog.setCanceledOnTouchOutside(false);
                slideshowDialog.show();
                break;
            }
            case R.id.slide_more:
                try {
                    // Popup failures are only logged, so a bad page index here never closes the
                    // screen.
                    showPopupMenu(view);
                } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException failure) {
                    failure.printStackTrace();
                }
                break;
            case R.id.ll_slideshow:
                binding.topBarLayout.setVisibility(View.GONE);
                binding.adContainer.setVisibility(View.GONE);
                binding.fullContentLayout.setVisibility(View.VISIBLE);
                // Hides the bars and shows the full content layout. A new timer then starts with
                // the current interval, replacing the reference to any earlier timer.
                isSlideshowRunning = true;
                slideshowTimer = new SlideshowTimer(this, slideshowInterval);
                slideshowTimer.start();
                break;
            case R.id.fullscreen_back:
                finish();
                break;
            case R.id.delete:
                try {
                    // On API 30+, the current item's path and URI go to a FileOperationTask, run
                    // on its executor by a HideWorker. Below 30, a confirmation dialog asks first.
                    if (Build.VERSION.SDK_INT >= 30) {
                        selectedUris = new ArrayList();
                        selectedPaths = new ArrayList();
                        selectedUris.add(((PhotoDetails) photos.get(binding.content.getCurrentItem())).getUri());
                        selectedPaths.add(((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath());
                        // Saved so that onSuccess removes the page that was current when the
                        // delete started, even if the user swipes meanwhile.
                        position = binding.content.getCurrentItem();
                        PhotoDetails item = new PhotoDetails();
                        item.setPath(((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath());
                        item.setUri(((PhotoDetails) photos.get(binding.content.getCurrentItem())).getUri());
                        ArrayList items = new ArrayList();
                        items.add(item);
                        task = new FileOperationTask(this, items, this);
                        HideWorker worker = new HideWorker(task, 0);
                        task.executor.submit(worker);
                    } else {
                        // Below 30, the index and path are captured when the dialog opens and
                        // passed to the delete listener.
                        int position = binding.content.getCurrentItem();
                        String path = ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath();
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog);
                        materialAlertDialogBuilder.setTitle(getResources().getString(R.string.delete));
                        materialAlertDialogBuilder.setIcon(R.drawable.dialog_ic_delete);
                        materialAlertDialogBuilder.setMessage(getResources().getString(R.string.delete_message));
                        materialAlertDialogBuilder.setPositiveButton(getResources().getString(R.string.delete), new SingleImageDeleteListener(this, path, position));
                        materialAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogDismissListener(2));
                        materialAlertDialogBuilder.show();
                    }
                } catch (IndexOutOfBoundsException failure) {
                }
                break;
            case R.id.slide_share:
                x_2.F(this, ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath(), "*/*");
                break;
            case R.id.edit:
                // Items whose MIME type contains "video" open the video editor. Everything else,
                // including the image-typed item from a VIEW intent, opens the image editor with
                // the path under two extras.
                if (((PhotoDetails) photos.get(binding.content.getCurrentItem())).getMieType().contains("video")) {
                    Intent intent2 = new Intent(this, VideoEditorActivity.class);
                    intent2.putExtra("path", ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath());
                    startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(getApplicationContext(), EditImageActivity.class);
                    intent3.putExtra("path", ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath());
                    intent3.putExtra("SELECTED_PHOTOS", ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath());
                    startActivity(intent3);
                }
                break;
            default:
                break;
        }
    }

    public void showPopupMenu(View view) {
        try {
            // The path is captured when the menu opens, so TaskHolder acts on that photo even if
            // the page changes.
            String path = ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath();
            ActionModeHolder popupMenu = new ActionModeHolder(this, view);
            new SupportMenuInflater(this).inflate(R.menu.menu_gallery, (MenuBuilder) popupMenu.callbackHolder);
            popupMenu.dataOwner = new TaskHolder(this, path);
            MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.menuCache;
            // Shows the menu only if it isn't already open. Showing needs an anchor view, and
            // failures are only logged.
            // MenuPopupHelper.show(), which the shrunk build had inlined.
            popupHelper.show();
        } catch (IllegalArgumentException | IllegalStateException | CursorIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /** Shares the photo on screen (the popup menu's share item). */
    public final void shareImage() {
        x_2.F(this, ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath(), "image/*");
    }

    @Override
    public final void onSuccess() {
        // Removes the index saved in the position field, not the page now on screen.
        removePhoto(position);
    }

    public final void removePhoto(int position) {
        // Out-of-range indexes are ignored, so a repeated callback after the list has shrunk
        // changes nothing.
        if (position >= 0 && position < photos.size()) {
            deletedPhotos.add((PhotoDetails) photos.get(position));
            // The scan runs before the removal because the path is read from the list entry.
            MediaScannerConnection.scanFile(this, new String[]{((PhotoDetails) photos.get(position)).getPath()}, null, null);
            photos.remove(position);
            // With items left, the adapter refreshes and RESULT_OK carries all deletions so
            // far. Removing the last item finishes without setting a result.
            if (photos.size() > 0) {
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("list", new Gson().toJson(deletedPhotos));
                setResult(RESULT_OK, intent);
                sendBroadcast(new Intent("updatePhoto"));
            } else {
                // The update broadcast is sent in both branches, so listeners refresh even when
                // the last photo goes.
                sendBroadcast(new Intent("updatePhoto"));
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the latest slideshow timer, so it stops ticking after the activity is gone.
        if (slideshowTimer != null) {
            slideshowTimer.cancel();
        }
        super.onDestroy();
    }

    public final void moveCurrentPhoto() {
        // The current index and path are passed to FileMover, with this as its callback.
        int position = binding.content.getCurrentItem();
        String photoPath = ((PhotoDetails) photos.get(binding.content.getCurrentItem())).getPath();
        new FileMover(this, photoPath, this, position).execute();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 199 results go to the task: a non-OK result calls onRequestDenied, and OK calls
        // the task's success callback, which ends in removePhoto.
        if (requestCode == 199) {
            if (resultCode != RESULT_OK) {
                task.onRequestDenied();
            } else {
                task.successCallback.onSuccess();
            }
        }
    }
}
