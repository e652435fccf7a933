package processing;

import java.util.concurrent.Semaphore;

/**
 * Written from its callers (FilterTask mode 1, EditImageTask2 mode 0): one lock for the offscreen
 * filter handler, so that one filter run at a time renders. acquire waits for it, release gives it
 * back.
 */
public final class DialogHolder {
    public static final DialogHolder instance = new DialogHolder();
    public final Semaphore lock = new Semaphore(1);

    public static DialogHolder getInstance() {
        return instance;
    }

    public void acquire() {
        lock.acquireUninterruptibly();
    }

    public void release() {
        lock.release();
    }
}
