/*
 * Stand-in for the GPU video transcoder (a decode, OpenGL filter, encode pipeline) that the video
 * filter runs; the GL engine can't be had here. start does the same work through the machine's
 * ffmpeg program (app.ffmpeg.CompletionEvent): the video read from fileDescriptor is scaled to the
 * output size, passed through the filter's ffmpeg equivalent (glfilter.GlFilter) and encoded at the
 * bitrate, its sound copied. Like the engine, start returns when the file is written, and throws
 * when it can't be.
 */
package encoder;

import android.util.Size;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.ffmpeg.CompletionEvent;
import glfilter.GlFilter;
import outcome.ReturnCodes;

public class FrameExtractor {
    public Object callback;
    public FileDescriptor fileDescriptor;

    public void start(String outputPath, Size outputSize, Object filter, int bitrate, int orientation, Size inputSize) throws IOException {
        File input = File.createTempFile("transcode", ".mp4");
        try {
            Files.copy(new FileInputStream(fileDescriptor), input.toPath(), StandardCopyOption.REPLACE_EXISTING);
            String vf = "scale=" + outputSize.getWidth() + ":" + outputSize.getHeight() + "," + ((GlFilter) filter).ffmpegFilter;
            CompletionEvent session = new CompletionEvent(new String[]{"-y", "-i", input.getPath(), "-vf", vf,
                    "-c:v", "libx264", "-b:v", String.valueOf(bitrate), "-pix_fmt", "yuv420p", "-c:a", "copy", outputPath},
                    null, null, null, null);
            session.execute();
            if (!ReturnCodes.isSuccess(session.returnCode)) {
                throw new IOException("transcode failed: " + session.collectLogs());
            }
        } finally {
            input.delete();
        }
    }
}
