package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import app.statuses.BackClickListener;

/** Plays a status video given by its content URI (the "uri" extra). */
public class StatusVideoPlayer extends BaseActivity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_video_player);
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        String uri = getIntent().getStringExtra("uri");
        if (uri != null) {
            videoView.setVideoURI(Uri.parse(uri));
            videoView.start();
        }
    }
}
