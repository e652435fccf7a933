/*
 * Shows a just-saved video for playback and wires the buttons around it. onCreate binds the views
 * and sends an updatePhoto broadcast. It then reads the video address from the videourl extra,
 * loads it into the VideoView, and attaches listeners that each receive this activity plus an
 * index. onPause pauses playback, and callSuperBackPressed lets outside code reach the base class
 * back handling.
 */
package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import app.editor.task.ActivityTouchListener;

import app.photovideo.listeners.ActivityCompletionListener;

import clicks.VideoClickListener;

public class SaveVideoFileActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Self reference set in onCreate, so it stays null before that runs.
     */
    public SaveVideoFileActivity activity;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView thumbnailView;
    public RelativeLayout videoContainer;
    public VideoView videoView;
    /**
     * Starts empty and is replaced by the videourl extra when the intent carries any extras; a
     * missing key then makes it null.
     */
    public String videoUrl = "";

    // Runs the base class back handling for the given activity.
    public static void callSuperBackPressed(SaveVideoFileActivity saveVideoFileActivity) {
        saveVideoFileActivity.superOnBackPressed();
    }

      @Override
      public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_save_success);
        this.backButton = (ImageView) findViewById(R.id.backButton);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.thumbnailView = (ImageView) findViewById(R.id.thumbnailView);
        this.videoContainer = (RelativeLayout) findViewById(R.id.videoContainer);
        this.shareButton = (ImageView) findViewById(R.id.shareButton);
        this.deleteButton = (ImageView) findViewById(R.id.deleteButton);
        this.saveButton = (ImageView) findViewById(R.id.saveButton);
        // Sent on every creation as an implicit broadcast with the action updatePhoto.
        sendBroadcast(new Intent("updatePhoto"));
        this.activity = this;
        PreferenceManager.getDefaultSharedPreferences(this).edit();
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            this.videoUrl = intent.getStringExtra("videourl");
        }
        // Each button gets its own index on a shared VideoClickListener type: 0 back, 1 exit card,
        // 2 share, 3 delete, 4 save, 5 settings.
        this.backButton.setOnClickListener(new VideoClickListener(this, 0));
        ((CardView) findViewById(R.id.exitApp)).setOnClickListener(new VideoClickListener(this, 1));
        if (getIntent() != null) {
            try {
                // A null videoUrl makes Uri.parse throw, and the catch then skips showing the
                // container.
                this.videoView.setVideoURI(Uri.parse(this.videoUrl));
                this.videoContainer.setVisibility(View.VISIBLE);
                this.videoView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.videoView.setOnCompletionListener(new ActivityCompletionListener(this, 1));
        this.videoView.setOnTouchListener(new ActivityTouchListener(this, 1));
        this.shareButton.setOnClickListener(new VideoClickListener(this, 2));
        this.deleteButton.setOnClickListener(new VideoClickListener(this, 3));
        this.saveButton.setOnClickListener(new VideoClickListener(this, 4));
        ((ImageView) findViewById(R.id.settingButton)).setOnClickListener(new VideoClickListener(this, 5));
    }

      @Override
      public final void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground; videoView is bound in onCreate, so
        // it is set by then.
        this.videoView.pause();
    }

    /**
     * Private, so outside classes reach it only through the static callSuperBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
