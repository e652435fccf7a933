/*
 * Dispatches touches in one of two modes fixed by the constructor. Mode 0 feeds each event to a
 * GestureDetector built for the video editor. Mode 1 drives a TouchImageView: its scale and
 * gesture detectors see each event first, then a drag step pans the image matrix from the last
 * touch point kept in state, and a running fling is stopped on touch down. Both modes always
 * consume the event. In mode 1 the matrix is then applied and the view's user touch listener, if
 * set, is called.
 */
package app.video.listeners;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import app.ui.gesture.GestureListener;
import app.service.DeferredTask;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker.widget.TouchImageView;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

import scroll.ScrollerHolder;
import touch.TouchState;

/**
 * Simple touch listener that delegates touch events to the gesture
 * detector (VideoEditorActivity) or the scale/drag handler (TouchImageView).
 */
public final class TouchDispatchListener implements View.OnTouchListener {

    /**
     * Only 0 and 1 are set by the constructors, and any value other than 0 takes the
     * TouchImageView path.
     */
    public final int mode;
    public final KeyEvent.Callback target;
    /**
     * Holds a GestureDetector in mode 0 and the last touch point as a PointF in mode 1; the casts
     * in onTouch rely on this pairing with mode.
     */
    public final Object state;

    /** Mode 0: VideoEditorActivity real-time preview gesture dispatch. */
    public TouchDispatchListener(VideoEditorActivity activity) {
        this.mode = 0;
        this.target = activity;
        this.state = new GestureDetector(activity.context,
                new GestureListener(this, 5));
    }

    /** Mode 1: TouchImageView pan/scale/fling handler. */
    public TouchDispatchListener(TouchImageView imageView) {
        this.mode = 1;
        this.target = imageView;
        this.state = new PointF();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                ((GestureDetector) this.state).onTouchEvent(motionEvent);
                return true;
            }
            default: {
                TouchImageView tImageView = (TouchImageView) this.target;
                // Both detectors see every event before the drag logic, including events that the
                // early return below skips.
                tImageView.scaleDetector.onTouchEvent(motionEvent);
                tImageView.gestureDetector.onTouchEvent(motionEvent);
                PointF ptScroll = new PointF(motionEvent.getX(), motionEvent.getY());
                TouchState touchState = tImageView.state;
                TouchState touchState1 = TouchState.NONE;
                TouchState touchState2 = TouchState.DRAG;
                // Any state other than NONE, DRAG or FLING skips panning: the current matrix is
                // applied and the user listener is notified.
                if (touchState != touchState1) {
                    if (touchState != touchState2 && touchState != TouchState.FLING) {
                        tImageView.setImageMatrix(tImageView.matrix);
                        View.OnTouchListener onTouchListener = tImageView.userTouchListener;
                        if (onTouchListener != null) {
                            onTouchListener.onTouch(view, motionEvent);
                        }
                        return true;
                    }
                }
                switch (motionEvent.getAction()) {
                    // ACTION_DOWN: remember where the finger landed, stop any pending fling by
                    // resetting its target to NONE and force-finishing its scroller, then start a
                    // drag.
                    case 0:
                        ((PointF) this.state).set(ptScroll);
                        DeferredTask deferredTask = tImageView.fling;
                        if (deferredTask != null) {
                            ScrollerHolder fling = (ScrollerHolder) deferredTask.payload;
                            if (fling != null) {
                                ((TouchImageView) deferredTask.target).setState(touchState1);
                                ((OverScroller) fling.scroller).forceFinished(true);
                            }
                        }
                        tImageView.setState(touchState2);
                        break;
                    // ACTION_MOVE pans by the offset since the last point; a move from (100, 200)
                    // to (130, 190) gives deltas 30 and -10.
                    case 2:
                        TouchState tState = tImageView.state;
                        if (tState == touchState2) {
                            PointF prevStatePt = (PointF) this.state;
                            float deltaX = ptScroll.x - prevStatePt.x;
                            float deltaY = ptScroll.y - prevStatePt.y;
                            Matrix mtx = tImageView.matrix;
                            float f = tImageView.viewWidth;
                            // An axis is locked when the image fits in the view: a 900-pixel-wide
                            // image in a 1080-pixel view gets deltaX 0, so only vertical panning
                            // remains.
                            if (tImageView.getImageWidth() <= f) {
                                deltaX = 0;
                            }
                            float f2 = tImageView.viewHeight;
                            if (tImageView.getImageHeight() <= f2) {
                                deltaY = 0;
                            }
                            mtx.postTranslate(deltaX, deltaY);
                            // fixTrans runs right after the translation, and only then is the last
                            // point updated so the next move measures from here.
                            tImageView.fixTrans();
                            prevStatePt.set(ptScroll.x, ptScroll.y);
                            break;
                        }
                        // A move while the state is NONE or FLING resets it to NONE instead of
                        // panning.
                        tImageView.setState(touchState1);
                        break;
                    default:
                        // Any other action ends the current drag.
                        tImageView.setState(touchState1);
                        break;
                }
                // Every path through the action switch applies the matrix before the user
                // listener, if any, sees the event.
                tImageView.setImageMatrix(tImageView.matrix);
                View.OnTouchListener customTouchListener = tImageView.userTouchListener;
                if (customTouchListener != null) {
                    customTouchListener.onTouch(view, motionEvent);
                }
                return true;
            }
        }
    }
}
