/*
 * Stand-in for FFmpegKit's StatisticsCallback (com.arthenica:ffmpeg-kit), which the registry does
 * not serve: told of each progress report of an encoding session.
 */
package processing;

public interface ProgressListener {
    void onProgress(ProgressEvent event);
}
