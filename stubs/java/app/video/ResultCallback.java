package app.video;

import app.ffmpeg.CompletionEvent;

/**
 * Stands in for ffmpeg-kit's FFmpegSessionCompleteCallback as the trimmer passes it: hears the
 * session that ended (see app.ffmpeg.CompletionEvent).
 */
public interface ResultCallback {
    void onResult(CompletionEvent session);
}
