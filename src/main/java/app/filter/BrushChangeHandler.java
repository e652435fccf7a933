package app.filter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.gesture.GestureListener;

/**
 * Touches on the filter dialog's preview: a single tap plays or pauses the video
 * (GestureListener id 3).
 */
public final class BrushChangeHandler implements View.OnTouchListener {
    public final VideoFilterDialogFragment fragment;
    public final GestureDetector gestureDetector;

    public BrushChangeHandler(VideoFilterDialogFragment fragment) {
        this.fragment = fragment;
        this.gestureDetector = new GestureDetector(fragment.requireContext(), new GestureListener(fragment, 3));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
