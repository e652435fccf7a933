package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import app.analytics.ServiceLocator;

import java.io.File;

/**
 * Shown while CreateVideoService (started with it by VideoCreateActivity) encodes the photos into a video. The service reports progress to
 * this screen through PhotoApp.progressActivity (ProgressTextUpdater, ProgressViewUpdater); when it
 * has saved the video it calls showResult, after an ad for users without premium.
 */
public class ProgressVideoActivity extends BaseActivity {
    public static final int requestCode = 1001;

    /** The views the progress updaters write. */
    public static class Binding {
        public View progressText;
        public View progressBar;
        public View downloadView;
    }

    public final Binding binding = new Binding();
    public final ServiceLocator adManager = new ServiceLocator();
    public String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_video);
        binding.progressText = findViewById(R.id.progress_text);
        binding.progressBar = findViewById(R.id.progress_bar);
        binding.downloadView = findViewById(R.id.download_view);
        PhotoApp.instance.progressActivity = this;
    }

    /** The saved video opens in the share screen, and this screen closes. */
    public void showResult(String path) {
        // TaskDispatcher 0 has moved the video into the gallery (Movies): the share screen plays that copy.
        String[] data = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, data,
                MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{new File(path).getName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        Intent intent = new Intent(this, VideoShareActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, path);
        startActivity(intent);
        finish();
    }

    /** Back is ignored while the video is being made. */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (PhotoApp.instance.progressActivity == this) {
            PhotoApp.instance.progressActivity = null;
        }
        super.onDestroy();
    }
}
