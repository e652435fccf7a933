/*
 * Stand-in for FFmpegKit's Statistics (com.arthenica:ffmpeg-kit), which the registry does not
 * serve: the progress report an encoding session sends. Only the member the app reads.
 * app.ffmpeg.CompletionEvent sends one for each progress report of the ffmpeg program.
 */
package processing;

public class ProgressEvent {
    /** Encoded time so far, in milliseconds. */
    public int time;

    public ProgressEvent(int time) {
        this.time = time;
    }
}
