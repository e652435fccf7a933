package runnables;

import android.graphics.Bitmap;

import app.brush.BitmapCallback;

/**
 * Written from its callers: the result handed back by a GL read (FilterSetTask kind 7). Kind 6
 * passes the read bitmap to callback (a BitmapCallback that fills the waiting task's slot).
 */
public final class CallbackRunnable {
    public final Object callback;
    public final int kind;

    public CallbackRunnable(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onResult(Bitmap bitmap) {
        ((BitmapCallback) callback).onBitmapReady(bitmap);
    }
}
