/*
 * Runs the full-screen video player: it reads a launch mode and playlist from the intent, builds
 * an ExoPlayer queue and wires on-screen controls and gestures to helper listeners. Launch flag 4
 * rebuilds the queue and plays, while flag 3 only restores the static playlist, index and offset.
 * Player, views and playlists are static, so helpers outside the activity reach them directly. On
 * back or on leaving the app, minimizeToOverlay hands the current item and position to
 * ForegroundService and finishes, provided overlay permission is granted and the service is not
 * already running.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.player;

import app.player.ControllerVisibilityListener;
import app.player.ForegroundServiceHelper;
import app.player.PlaybackStateListener;
import app.player.PlayerActionListener;
import app.player.PlayerGestureTouchListener;
import app.player.PlayerStateListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import app.photo.task.MultiTaskHolder;

import java.util.ArrayList;
import java.util.Objects;

public class VideoPlayerActivity extends BaseActivity {
    /**
     * Raw list from a flag-4 intent, nulls included; playlist is derived from it so that its
     * indices match the player's queue.
     */
    public static final ArrayList<String> videoList = new ArrayList<String>();
    public static int currentIndex;
    public static int sourceFlag;
    public static final ArrayList<String> playlist = new ArrayList<>();
    /* views */
    @SuppressLint("StaticFieldLeak")
    public static PlayerView playerView;
    /**
     * Set in initViews; ForegroundService reads it in onCreate before overwriting its own context.
     */
    public static Context appContext;
    @SuppressLint("StaticFieldLeak")
    public static ImageView prev, next;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout gestureOverlay;
    public LinearLayout volumeBar, brightnessBar, bottomControlLayout;
    /**
     * True between initViews or onRestart and the next onPause, onStop or onDestroy.
     */
    public static boolean isVisible;
    public static SimpleExoPlayer player;
    public FirebaseAnalytics analytics;
    public AudioManager audioManager;
    public int maxVolume;
    public ImageView fullScreen, backwardTime, forwardTime;
    public ImageView pause, play;
    public MultiTaskHolder controller;
    public RelativeLayout lockTimeview;
    public int resumePosition;
    public RelativeLayout player_view, panelOverlay;
    public boolean isFullScreen;
    public boolean isSwiping;
    public int screenWidth;
    public float brightness = -1f;
    public long lastTapTime = 0L;
    public int pendingSeek = -1;
    public long seekPosition;
    public long touchStartTime = 0;
    public int tapCount = 0;
    public long lastClickTime = 0;


    /**
     * Splits milliseconds into clock fields and drops hours when zero; 3,725,000 ms gives
     * "01:02:05" and 125,000 ms gives "02:05".
     */
    public static String formatTime(VideoPlayerActivity activity, long millis) {
        int totalSeconds = (int) (millis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * The second argument is passed to seekTo as a millisecond offset inside queue item index, and
     * playback starts right after prepare.
     */
    public static void playAt(int index, int positionInSeconds) {
        currentIndex = index;
        if (player != null) {
            player.pause();
        }
        playerView.setPlayer(player);
        player.seekTo(index, positionInSeconds);
        player.setPlayWhenReady(true);
        player.prepare();
        player.play();
    }

    /**
     * Must run after setContentView, since every lookup here needs the inflated layout; it ends
     * with a fresh player that has no media items.
     */
    public void initViews() {
        isVisible = true;
        player = new SimpleExoPlayer.Builder(this).build();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        controller = new MultiTaskHolder(VideoPlayerActivity.this);
        appContext = getApplicationContext();
        panelOverlay = findViewById(R.id.panel_overlay);
        // The first player is released and rebuilt, so only the second instance remains in the
        // static field.
        player.release();
        player = new SimpleExoPlayer.Builder(this).build();
        analytics = FirebaseAnalytics.getInstance(this);

        bottomControlLayout = findViewById(R.id.bottomcontrols);
        brightnessBar = findViewById(R.id.brightness_bar);
        volumeBar = findViewById(R.id.volume_bar);

        prev = findViewById(R.id.exo_prev);
        next = findViewById(R.id.exo_next);
        RelativeLayout resolutionLayout = findViewById(R.id.resolution_labelcontainer);
        ImageView lockScreen = findViewById(R.id.lock_screen_button);
        gestureOverlay = findViewById(R.id.gesture_overlay);
        fullScreen = findViewById(R.id.fullscreen_button);
        lockTimeview = findViewById(R.id.timetext);
        backwardTime = findViewById(R.id.backward);
        forwardTime = findViewById(R.id.forward);
        playerView = findViewById(R.id.playerView);
        player_view = findViewById(R.id.player_view);
        pause = findViewById(R.id.closeexpand);
        play = findViewById(R.id.play);
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Hands playback over to the overlay service when a video is playing and overlay permission is granted.
     */
    public void minimizeToOverlay() {
        if (player.isPlaying()) {
            if (Settings.canDrawOverlays(appContext)) {
                // When the service is already running, nothing is handed over and the activity
                // stays open; only the play and pause buttons swap.
                if (!ForegroundServiceHelper.isServiceRunning(this)) {
                    // The service repeats the null-filling rule used in onCreate, so the window
                    // index sent here points at the same video there; [a, null, c] becomes
                    // playlist a, null, c and queue a, c, c in both places.
                    ForegroundServiceHelper.startForegroundPlayer(player.getCurrentWindowIndex(), playlist, player.getCurrentPosition(), getApplicationContext());
                    {
                        if (player != null) {
                            player.pause();
                            player.release();
                        }
                        finish();
                    }
                }
                // Shows play in place of pause because playback here has been paused or handed to
                // the overlay.
                pause.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a permission result with this request code, the overlay starts at resumePosition, the
        // offset from the launch intent, not the player's live position.
        if (requestCode == 12345) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? Settings.canDrawOverlays(VideoPlayerActivity.this) : Settings.canDrawOverlays(VideoPlayerActivity.this))) {
                ForegroundServiceHelper.startForegroundPlayer(player.getCurrentWindowIndex(), playlist, resumePosition, VideoPlayerActivity.this);
                if (player != null) {
                    player.pause();
                    player.release();
                }
                finish();
            } else {
                Toast.makeText(this, "Please Allow App Overlay From settings Or click again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        try {
            initViews();
            // The detector sends taps and flings to PlayerStateListener;
            // PlayerGestureTouchListener feeds it the player view's touches.
            GestureDetector gestureDetector = new GestureDetector(VideoPlayerActivity.this, new PlayerStateListener(this));

            Intent intent = getIntent();

            if (intent != null) {
                sourceFlag = intent.getIntExtra("flag", 0);
                // Flag 3 fills the playlist, index and offset but builds no queue, so the player
                // from initViews stays empty.
                if (sourceFlag == 3) {
                    String fileName = intent.getStringExtra("path");
                    currentIndex = intent.getIntExtra("position", 0);
                    playlist.clear();
                    // ArrayList.addAll throws NullPointerException when the videoList extra is
                    // absent, and the IndexOutOfBoundsException handlers here do not catch it.
                    playlist.addAll(intent.getStringArrayListExtra("videoList"));
                    resumePosition = intent.getIntExtra("currentPosition", 0);
                    int listing = intent.getIntExtra("listingstatus", 0);
                }
            }
            try {
                // Flag 4 rebuilds the queue from the intent's list and starts playback at the
                // given index and millisecond offset.
                if (sourceFlag == 4) {
                    currentIndex = intent.getIntExtra("position", 0);
                    resumePosition = intent.getIntExtra("currentPosition", 0);
                    videoList.clear();
                    videoList.addAll(Objects.requireNonNull(intent.getStringArrayListExtra("videoList")));
                    playlist.clear();
                    // The player from initViews is cleared and released, and a new one takes the
                    // static field before any listener is attached.
                    player.clearMediaItems();
                    player.release();
                    player = new SimpleExoPlayer.Builder(this).build();

                    // A null entry takes the next path and records null in playlist, keeping both
                    // lists the same length as the queue; a trailing null adds nothing to either.
                    for (int i = 0; i < videoList.size(); i++) {
                        if (videoList.get(i) != null) {
                            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(Uri.encode(videoList.get(i))));
                            player.addMediaItem(mediaItem);
                            playlist.add(videoList.get(i));
                        } else {
                            if (i + 1 < videoList.size()) {
                                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(Uri.encode(videoList.get(i + 1))));
                                player.addMediaItem(mediaItem);
                                playlist.add(null);
                            }
                        }
                    }

                    playAt(currentIndex, resumePosition);
                }
            } catch (IndexOutOfBoundsException e) {
                // An IndexOutOfBoundsException while building or starting the queue closes the
                // player.
                finish();
            }
            try {
                // PlayerActionListener picks its action from the number: 0 previous, 1 next, 2
                // full screen, 3 play, 4 pause, 5 forward, 6 backward.
                prev.setOnClickListener(new PlayerActionListener(this, 0));
                next.setOnClickListener(new PlayerActionListener(this, 1));
                fullScreen.setOnClickListener(new PlayerActionListener(this, 2));
                // Attached after the flag-4 block so the listener sits on the final player and not
                // the released one.
                player.addListener(new PlaybackStateListener());
                playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this));
                play.setOnClickListener(new PlayerActionListener(this, 3));
                pause.setOnClickListener(new PlayerActionListener(this, 4));
                forwardTime.setOnClickListener(new PlayerActionListener(this, 5));
                backwardTime.setOnClickListener(new PlayerActionListener(this, 6));
                playerView.setOnTouchListener(new PlayerGestureTouchListener(this, gestureDetector));

            } catch (IndexOutOfBoundsException e) {
                // ignored
            }

        } catch (IndexOutOfBoundsException e) {
            // ignored
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity first; minimizeToOverlay still hands playback to the overlay
        // if the video was playing.
        minimizeToOverlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            // The keep-screen-on flag is cleared only when a player exists.
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        isVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback when the activity is hidden; a handover to the overlay must
        // already have happened by then, because minimizeToOverlay acts only while the player is
        // playing.
        if (player.isPlaying()) {
            player.pause();
        }
        isVisible = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        forwardTime.setVisibility(View.GONE);
        backwardTime.setVisibility(View.GONE);

        // Resumes the local player only when the overlay service is not running, so the two do not
        // play at once.
        if (!ForegroundServiceHelper.isServiceRunning(this)) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? Settings.canDrawOverlays(VideoPlayerActivity.this) : Settings.canDrawOverlays(VideoPlayerActivity.this))) {
                if (player != null) {
                    player.play();
                }
            }
        }
        isVisible = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The system calls this just before onPause when the user leaves, while the video is still
        // playing, so minimizeToOverlay can still see isPlaying as true.
        minimizeToOverlay();
    }
}
