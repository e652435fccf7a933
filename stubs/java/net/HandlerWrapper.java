package net;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Stands in for retrofit's Android main-thread executor (a merged class the kind picks): it runs
 * each command on the handler's thread.
 */
public final class HandlerWrapper implements Executor {
    public final Handler handler;
    public final int kind;

    public HandlerWrapper(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
