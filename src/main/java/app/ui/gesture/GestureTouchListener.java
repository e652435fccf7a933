package app.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.gallery.ActionCallback;

/**
 * Touch listener on a viewer's picture (the full-screen pager's preview, the recycle bin viewer's
 * thumbnail): a confirmed single tap asks the callback to play the item shown, and a cancelled
 * gesture is reported to it.
 */
public final class GestureTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public final ActionCallback callback;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(Context context, ActionCallback callback) {
        this.callback = callback;
        this.gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        callback.playVideo();
        return true;
    }

    /**
     * Returning true for every event keeps later events of the gesture arriving.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            callback.onCancel();
        }
        gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
