/*
 * Stand-in for FFmpegKit's Statistics (com.arthenica:ffmpeg-kit), which the registry does not
 * serve: the progress report an encoding session sends. Only the member the app reads. No session
 * runs here, so none is ever sent.
 */
package processing;

public class ProgressEvent {
    /** Encoded time so far, in milliseconds. */
    public int time;

    public ProgressEvent(int time) {
        this.time = time;
    }
}
