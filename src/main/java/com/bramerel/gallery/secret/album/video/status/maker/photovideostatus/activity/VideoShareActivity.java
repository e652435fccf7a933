package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.io.File;

import app.photovideo.listeners.MediaPreparedListener;
import app.photovideo.listeners.ShareAnimationListener;
import app.photovideo.listeners.ShareCompletionListener;
import app.storage.TaskRunnable;

/**
 * Plays a made video (its path in EXTRA_TEXT) with a seek bar and the elapsed and total time, and
 * shares it. A tap on the video plays or pauses it; updateRunnable (TaskRunnable 10) moves the seek
 * bar every 100 ms while it plays.
 */
public class VideoShareActivity extends BaseActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable updateRunnable = new TaskRunnable(this, 10);
    public VideoView videoView;
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView durationText;
    public View playPauseView;
    public boolean isPaused = true;
    public boolean isCompleted;
    public int currentPosition;
    public long elapsed;
    public String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_share);
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        videoView = findViewById(R.id.video_view);
        seekBar = findViewById(R.id.seek_bar);
        currentTimeText = findViewById(R.id.current_time);
        durationText = findViewById(R.id.duration_time);
        playPauseView = findViewById(R.id.play_pause);

        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.share_btn).setOnClickListener(v -> shareVideo());
        findViewById(R.id.video_layout).setOnClickListener(v -> togglePlayback());
        videoView.setOnPreparedListener(new MediaPreparedListener(this, 1));
        videoView.setOnCompletionListener(new ShareCompletionListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
        }
    }

    private void togglePlayback() {
        AlphaAnimation animation;
        if (isPaused) {
            isPaused = false;
            isCompleted = false;
            videoView.start();
            handler.postDelayed(updateRunnable, 100);
            animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setAnimationListener(new ShareAnimationListener(this, 1));
        } else {
            isPaused = true;
            videoView.pause();
            handler.removeCallbacks(updateRunnable);
            animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setAnimationListener(new ShareAnimationListener(this, 0));
        }
        animation.setDuration(300L);
        animation.setFillAfter(true);
        playPauseView.startAnimation(animation);
    }

    private void shareVideo() {
        if (videoPath == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider", new File(videoPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_video)));
    }

    /** Back leads to the videos made so far (the one below, if the share screen was opened from there). */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, VideoAlbumActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isPaused) {
            togglePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(updateRunnable);
        super.onDestroy();
    }
}
