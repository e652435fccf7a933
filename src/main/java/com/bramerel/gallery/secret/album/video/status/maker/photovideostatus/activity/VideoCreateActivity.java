package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateImageService;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateVideoService;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.util.ArrayList;

import app.adapter.MediaAdapter;
import app.editor.ui.SeekBarChangeHandler;
import app.photovideo.listeners.ExitConfirmClickListener;
import app.photovideo.listeners.PlaybackController;

/**
 * The photos-to-video maker: CreateImageService turns the chosen photos (PhotoApp.queue) into
 * frames (PhotoApp.pendingItems) and this screen plays them as a preview, one frame a tick
 * (frameDelay x 50 ms; PlaybackController), with the seconds a photo stays (PhotoApp.playbackSpeed)
 * and the transition theme (MediaAdapter) to choose. Save starts CreateVideoService and the
 * progress screen.
 */
public class VideoCreateActivity extends BaseActivity {
    public PhotoApp photoApp;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlaybackController playbackController;
    public RequestManager requestManager;
    public MediaPlayer mediaPlayer;
    public View loadingView;
    public View playPauseView;
    public ImageView previewImageView;
    public ImageView frameImageView;
    public SeekBar seekBar;
    /** Ticks of 50 ms between two preview frames. */
    public float frameDelay = 2.0f;
    public int currentFrame;
    public static final int MUSIC_REQUEST = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_create);
        photoApp = PhotoApp.instance;
        requestManager = Glide.with(this);
        playbackController = new PlaybackController(this);

        loadingView = findViewById(R.id.loading_view);
        playPauseView = findViewById(R.id.play_pause);
        previewImageView = findViewById(R.id.preview_image);
        frameImageView = findViewById(R.id.frame_image);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setEnabled(false);

        SeekBar durationBar = findViewById(R.id.duration_bar);
        durationBar.setMax(6);
        durationBar.setProgress(Math.round((photoApp.playbackSpeed - 1.0f) * 2));
        durationBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 1));

        RecyclerView themeList = findViewById(R.id.theme_list);
        themeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themeList.setAdapter(new MediaAdapter(this));

        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_save).setOnClickListener(v -> saveVideo());
        // A song cut by the music cutter becomes PhotoApp.currentTask, the video's music.
        findViewById(R.id.btn_music).setOnClickListener(v -> startActivityForResult(new Intent(this, MusicListActivity.class), MUSIC_REQUEST));
        findViewById(R.id.preview_layout).setOnClickListener(v -> {
            if (playbackController.stopped) {
                playbackController.resumePlayback();
            } else {
                playbackController.stopPlayback();
            }
        });

        if (savedInstanceState == null) {
            PhotoApp.isCacheReady = false;
            photoApp.pendingItems.clear();
            Intent intent = new Intent(this, CreateImageService.class);
            startService(intent);
        }
        loadingView.setVisibility(View.VISIBLE);
        handler.postDelayed(playbackController, Math.round(frameDelay * 50.0f));
    }

    /**
     * Shows the frame at currentFrame and moves on. Past the last frame made so far the preview
     * waits; once every frame is made it starts over.
     */
    public void showNextFrame() {
        ArrayList<String> frames = photoApp.pendingItems;
        seekBar.setMax(Math.max(frames.size() - 1, 0));
        if (currentFrame >= frames.size()) {
            if (CreateImageService.isFinished && !frames.isEmpty()) {
                playbackController.resetPlayback();
                playbackController.resumePlayback();
            }
            return;
        }
        loadingView.setVisibility(View.GONE);
        requestManager.load(frames.get(currentFrame)).into(previewImageView);
        seekBar.setProgress(currentFrame);
        currentFrame++;
    }

    /**
     * The theme's music is ready (ActivityBackgroundTask 0): it is loaded into mediaPlayer and the
     * preview starts over from the first frame.
     */
    public void reloadPreview() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (photoApp.currentTask != null && photoApp.currentTask.displayName != null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(photoApp.currentTask.displayName);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepare();
            } catch (Exception e) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
            }
        }
        currentFrame = 0;
        resetPreview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MUSIC_REQUEST && resultCode == RESULT_OK) {
            reloadPreview();
        }
    }

    /** Back to the first frame. */
    public void resetPreview() {
        ArrayList<String> frames = photoApp.pendingItems;
        if (!frames.isEmpty()) {
            requestManager.load(frames.get(0)).into(previewImageView);
        }
    }

    private void saveVideo() {
        playbackController.stopPlayback();
        startService(new Intent(this, CreateVideoService.class));
        startActivity(new Intent(this, ProgressVideoActivity.class));
        finish();
    }

    /** Back asks first, since the frames made are thrown away. */
    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.aoutputback);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.findViewById(R.id.btnYes).setOnClickListener(new ExitConfirmClickListener(this, dialog));
        dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
