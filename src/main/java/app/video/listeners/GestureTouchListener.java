/*
 * Routes every touch on the video list's player view into one GestureDetector, whose
 * GestureListener is handed this object and can reach the stored activity and player through its
 * public fields.
 */
package app.video.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoListActivity;

import app.ui.gesture.GestureListener;

/**
 * Touch listener on the player view in VideoListActivity;
 * forwards touch events to a gesture detector.
 */
public final class GestureTouchListener implements View.OnTouchListener {

    public final VideoListActivity activity;
    public final SimpleExoPlayer player;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(VideoListActivity activity, SimpleExoPlayer player) {
        this.activity = activity;
        this.player = player;

        GestureListener videoPlayerTouchListener = new GestureListener(this, 6);
        // The detector is built once per listener, so gesture state carries across the events of
        // one touch sequence.
        this.gestureDetector = new GestureDetector(activity.context, videoPlayerTouchListener);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        // Returns true whatever the detector reports, which consumes every event so the view keeps
        // getting the move and up events that follow a down.
        return true;
    }
}
