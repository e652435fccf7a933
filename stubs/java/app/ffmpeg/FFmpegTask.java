package app.ffmpeg;

/**
 * Stands in for ffmpeg-kit's AsyncFFmpegExecuteTask (the engine can't be had here): runs one
 * session on the executor it is submitted to, then tells the session's completion callback. No
 * ffmpeg engine is present, so the session ends failed.
 */
public final class FFmpegTask implements Runnable {
    public final CompletionEvent session;

    public FFmpegTask(CompletionEvent session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.fail();
        if (session.completeCallback instanceof CompletionListener) {
            ((CompletionListener) session.completeCallback).onComplete(session);
        }
    }
}
