package app.ffmpeg;

/**
 * Stands in for ffmpeg-kit's FFmpegSessionCompleteCallback: hears that a session has ended.
 */
public interface CompletionListener {
    void onComplete(CompletionEvent event);
}
