package app.util.handler;

import android.os.Handler;

/**
 * Stands in for kotlinx-coroutines' HandlerContext (internal to kotlinx-coroutines-android): the
 * dispatcher that runs coroutine work on one Handler. A timeout resumes its continuation with it.
 */
public final class TimeoutHolder {
    public final Handler handler;

    public TimeoutHolder(Handler handler) {
        this.handler = handler;
    }

    public boolean dispatch(Runnable block) {
        return handler.post(block);
    }
}
