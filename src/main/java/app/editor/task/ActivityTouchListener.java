/*
 * Handles touches for two screens chosen by mode. Mode 0 hides the photo editor's GL surface view
 * while a finger is down and restores it on release. Any other mode toggles video playback. The
 * mode also decides which activity type the stored activity is cast to, so a mismatched pairing
 * throws ClassCastException on the first touch.
 */
package app.editor.task;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.SaveVideoFileActivity;

import app.task2.TaskDispatcher;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final AppCompatActivity activity;
    public final int mode;

    public ActivityTouchListener(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.mode == 0) {
            EditImageActivity editImageActivity = (EditImageActivity) activity;
            int action = event.getAction();

            // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. Returning true on down keeps
            // the rest of the gesture coming so the up arrives, and returning false on up lets the
            // view's own onTouchEvent run.
            if (action != 0) {
                if (action != 1) return true;
                editImageActivity.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
                return false;
            } else {
                editImageActivity.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
            }

            return true;

        } else {
            SaveVideoFileActivity saveVideoFileActivity = (SaveVideoFileActivity) activity;

            // Pausing shows the video container and sets one thumbnail image. Starting sets
            // another image and, 2000 ms later, runs a TaskDispatcher built with code 24 on the
            // main thread.
            if (saveVideoFileActivity.videoView.isPlaying()) {
                saveVideoFileActivity.videoView.pause();
                saveVideoFileActivity.videoContainer.setVisibility(View.VISIBLE);
                saveVideoFileActivity.thumbnailView.setImageResource(2131231360);
            } else {
                saveVideoFileActivity.thumbnailView.setImageResource(2131231258);
                saveVideoFileActivity.videoView.start();

                new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher(saveVideoFileActivity, 24), 2000);
            }

            return false;
        }
    }
}
