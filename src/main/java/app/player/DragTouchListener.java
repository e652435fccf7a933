/*
 * Lets the user drag the service's floating player window and tap it to toggle the playback
 * controller. On press it records the window's layout position and the raw touch point. On each
 * move it offsets the window by how far the finger has travelled and pushes the new params to the
 * WindowManager. On release it flips the controller.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * These raw screen coordinates of the press are the origin from which each move's offset is
     * measured.
     */
    public float initialTouchX;
    public float initialTouchY;
    /**
     * This is the window position at press time. Each move adds its offset to these values rather
     * than to the current position, so rounding errors from the int casts do not build up.
     */
    public int initialX;
    public int initialY;
    public final ForegroundService service;

    public DragTouchListener(ForegroundService foregroundService) {
        this.service = foregroundService;
    }

    // Drags the floating window on move and toggles the controller on release.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        ForegroundService foregroundService = this.service;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Any action other than press, release or move is not consumed.
                    return false;
                }
                // For example, a window at x=100 pressed at rawX=300 and moved to rawX=340 gets x
                // = 100 + 40 = 140.
                foregroundService.layoutParams.x = this.initialX + ((int) (event.getRawX() - this.initialTouchX));
                foregroundService.layoutParams.y = this.initialY + ((int) (event.getRawY() - this.initialTouchY));
                // The new x and y only take effect once the updated params are passed back for the
                // view added through the WindowManager.
                foregroundService.windowManager.updateViewLayout(foregroundService.view, foregroundService.layoutParams);
                return true;
            }
            // Release toggles the controller whether or not the finger moved, so a drag also ends
            // with a toggle.
            if (ForegroundService.playerView.isControllerVisible()) {
                ForegroundService.playerView.hideController();
            } else {
                ForegroundService.playerView.showController();
            }
        } else {
            WindowManager.LayoutParams layoutParams = foregroundService.layoutParams;
            this.initialX = layoutParams.x;
            this.initialY = layoutParams.y;
            this.initialTouchX = event.getRawX();
            this.initialTouchY = event.getRawY();
        }
        return true;
    }
}
