package app.photovideo.listeners;

/**
 * Shared state of the seek test (app.media.SeekTestThread, task 1): the wall-clock millis at which
 * playback of the test file was seen to start and to end, and the silent MP3 frame it is built from.
 */
public final class DebounceTimer {
    public static long playbackStart;
    public static long playbackEnd;

    /**
     * One silent MPEG-1 Layer III frame, 32 kbit/s at 44.1 kHz, mono: 144 * 32000 / 44100 = 104
     * bytes. After the 4-byte header every bit is 0, so the side info gives no main data and the
     * frame decodes to silence.
     */
    public static final byte[] silenceFrame = new byte[104];

    static {
        silenceFrame[0] = (byte) 0xFF;
        silenceFrame[1] = (byte) 0xFB;
        silenceFrame[2] = (byte) 0x10;
        silenceFrame[3] = (byte) 0xC4;
    }
}
