package app.gallery.screens;

/**
 * The job AlbumsFragment queues on its single-thread executor when an album load starts (kind 0).
 * It holds nothing of the fragment, so it only marks the start in the executor's queue: jobs queued
 * after it run once the ones before it have finished.
 */
public final class BackgroundAction implements Runnable {
    public final int kind;

    public BackgroundAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
