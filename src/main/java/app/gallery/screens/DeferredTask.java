/*
 * A Runnable whose effect depends on the type given at construction: types 1 to 3 only read static
 * fields of other classes, type 4 clears the NetworkUtils click flag, and every other type does
 * nothing.
 */
package app.gallery.screens;

import app.media.SeekTestThread;
import app.photovideo.listeners.RingtoneLoadThread;
import app.photovideo.listeners.RingtoneWriteThread;
import network.NetworkUtils;

public final class DeferredTask implements Runnable {

    public final int type;

    public DeferredTask(int type) {
        this.type = type;
    }

    private final void noOp() {
    }

    // Reading the static fields makes their classes initialize.
    public final void run() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                int defaultTask = SeekTestThread.DEFAULT_TASK;
                return;
            case 2:
                int loadMode = RingtoneLoadThread.LOAD_MODE;
                return;
            case 3:
                int writeMode = RingtoneWriteThread.WRITE_MODE;
                return;
            case 4:
                // Resets the flag each time this task runs.
                NetworkUtils.clickInProgress = false;
                return;
            default:
                noOp();
                return;
        }
    }
}
