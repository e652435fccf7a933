package host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's media framework (Robolectric's knows no file by itself): what a device's decoders read from a
 * media file, its duration, frame size and whether it has sound, read here by ffprobe, and its frames, decoded
 * here by ffmpeg, for the metadata retriever (this shadow) and the media player (install). No app logic.
 */
@Implements(MediaMetadataRetriever.class)
public class MediaProbe extends ShadowMediaMetadataRetriever {

    /** The file this retriever reads. */
    private String path;

    /** Media players learn a file's duration as they open it; a file opened by its descriptor is known by its path. */
    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            long[] d = probe(source);
            return d == null ? null : new ShadowMediaPlayer.MediaInfo((int) d[0], 0);
        });
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return file(fd);
            } catch (Exception e) {
                return fd.toString();
            }
        });
    }

    /** The file an open descriptor reads. */
    private static String file(FileDescriptor fd) throws Exception {
        Field f = FileDescriptor.class.getDeclaredField("fd");
        f.setAccessible(true);
        return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + f.getInt(fd))).toString();
    }

    @Override
    public void setDataSource(DataSource source) {
        path = path(source);
        long[] d = probe(source);
        if (d != null) {
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(d[0]));
            if (d[1] > 0) {
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(d[1]));
                addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(d[2]));
            }
            if (d[3] > 0) addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        super.setDataSource(source);
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        return frame(timeUs, 0, 0);
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option, MediaMetadataRetriever.BitmapParams params) {
        return frame(timeUs, 0, 0);
    }

    @Implementation
    protected Bitmap getFrameAtTime() {
        return frame(-1, 0, 0);
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height) {
        return frame(timeUs, width, height);
    }

    /** The frame at TIMEUS (a negative time: the first), fitted in WIDTH x HEIGHT when given, or null where there is none. */
    private Bitmap frame(long timeUs, int width, int height) {
        if (path == null) return null;
        try {
            java.util.List<String> args = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-v", "error", "-nostdin",
                    "-ss", String.valueOf(Math.max(timeUs, 0) / 1e6), "-i", path, "-frames:v", "1"));
            if (width > 0 && height > 0) {
                args.addAll(java.util.Arrays.asList("-vf", "scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease"));
            }
            args.addAll(java.util.Arrays.asList("-f", "image2pipe", "-vcodec", "png", "-"));
            Process p = new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] png = p.getInputStream().readAllBytes();
            p.waitFor();
            return png.length == 0 ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** The file a data source names: a path, a file URI, a content URI or a descriptor (see install). */
    private static String path(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String name = (String) f.get(source);
            if (!name.startsWith("content://")) return name.replaceFirst("^file://", "");
            try (ParcelFileDescriptor fd = RuntimeEnvironment.getApplication().getContentResolver()
                    .openFileDescriptor(Uri.parse(name), "r")) {
                return file(fd.getFileDescriptor());
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Duration in ms, width and height (0 without a picture), 1 with sound, or null where the file is no media. */
    private static long[] probe(DataSource source) {
        try {
            String path = path(source);
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=width,height,codec_type",
                    "-of", "default=nw=1", path).redirectErrorStream(true).start();
            long[] d = new long[4];
            boolean media = false;
            for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
                String[] kv = line.split("=", 2);
                if (kv.length < 2 || kv[1].equals("N/A")) continue;
                switch (kv[0]) {
                    case "duration": d[0] = Math.round(Double.parseDouble(kv[1]) * 1000); media = true; break;
                    case "width": if (d[1] == 0) d[1] = Long.parseLong(kv[1]); break;
                    case "height": if (d[2] == 0) d[2] = Long.parseLong(kv[1]); break;
                    case "codec_type": if (kv[1].equals("audio")) d[3] = 1; break;
                    default:
                }
            }
            return p.waitFor() == 0 && media ? d : null;
        } catch (Exception e) {
            return null;
        }
    }
}
