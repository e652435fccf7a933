package host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * The host's media framework (Robolectric's knows no file by itself): what a device's decoders read from a
 * media file, its duration, frame size and whether it has sound, read here by ffprobe, for the metadata
 * retriever (this shadow) and the media player (install). No app logic.
 */
@Implements(MediaMetadataRetriever.class)
public class MediaProbe extends ShadowMediaMetadataRetriever {

    /** Media players learn a file's duration as they open it. */
    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            long[] d = probe(source);
            return d == null ? null : new ShadowMediaPlayer.MediaInfo((int) d[0], 0);
        });
    }

    @Override
    public void setDataSource(DataSource source) {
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

    /** Duration in ms, width and height (0 without a picture), 1 with sound, or null where the file is no media. */
    private static long[] probe(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String path = ((String) f.get(source)).replaceFirst("^file://", "");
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
