/*
 * Stand-in for the GPU video transcoder (a decode, OpenGL filter, encode pipeline) that the video
 * filter runs; the GL engine can't be had here. start always fails, so the caller's failure path
 * (TranscodeListener.onFailed) runs.
 */
package encoder;

import android.util.Size;

import java.io.FileDescriptor;

public class FrameExtractor {
    public Object callback;
    public FileDescriptor fileDescriptor;

    public void start(String outputPath, Size outputSize, Object filter, int bitrate, int orientation, Size inputSize) {
        throw new UnsupportedOperationException("GPU video transcoding is not available");
    }
}
