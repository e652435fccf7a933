package app.ffmpeg;

import app.video.ResultCallback;

/**
 * Stands in for ffmpeg-kit's AsyncFFmpegExecuteTask (its native engine can't be had here): runs
 * one session on the executor it is submitted to (through the machine's ffmpeg program, see
 * CompletionEvent), then tells the session's completion callback.
 */
public final class FFmpegTask implements Runnable {
    public final CompletionEvent session;

    public FFmpegTask(CompletionEvent session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.execute();
        if (session.completeCallback instanceof CompletionListener) {
            ((CompletionListener) session.completeCallback).onComplete(session);
        } else if (session.completeCallback instanceof ResultCallback) {
            ((ResultCallback) session.completeCallback).onResult(session);
        }
    }
}
