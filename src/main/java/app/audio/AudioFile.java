package app.audio;

import app.music.MusicEventListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An MP3 file read frame by frame (the music cutter's sound file). open() walks the MPEG audio
 * frames after any ID3v2 tag, keeping each frame's offset, length and a gain taken from its
 * side information (the largest global_gain of its granules), which the waveform draws.
 * writeFrames() copies a run of whole frames to a new file, so a cut needs no decoder.
 */
public final class AudioFile {

    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000, 0};

    private File file;
    private int numFrames;
    private int[] frameOffsets;
    private int[] frameLens;
    private int[] frameGains;
    private int sampleRate;
    private int samplesPerFrame;
    private int fileSize;

    private AudioFile() {
    }

    /**
     * Reads the frames of the MP3 file at path. The listener hears the fraction read after each
     * frame; when it answers false reading stops and the frames read so far are kept. Returns
     * null when no frame is found.
     */
    public static AudioFile open(String path, MusicEventListener listener) throws IOException {
        File f = new File(path);
        if (!f.exists()) {
            throw new java.io.FileNotFoundException(path);
        }
        AudioFile audio = new AudioFile();
        audio.file = f;
        audio.read(listener);
        if (audio.numFrames == 0) {
            return null;
        }
        return audio;
    }

    private void read(MusicEventListener listener) throws IOException {
        fileSize = (int) file.length();
        byte[] data = new byte[fileSize];
        InputStream in = new FileInputStream(file);
        try {
            int pos = 0;
            while (pos < fileSize) {
                int n = in.read(data, pos, fileSize - pos);
                if (n < 0) {
                    break;
                }
                pos += n;
            }
        } finally {
            in.close();
        }

        int capacity = 64;
        frameOffsets = new int[capacity];
        frameLens = new int[capacity];
        frameGains = new int[capacity];
        numFrames = 0;

        int offset = 0;
        // An ID3v2 tag: "ID3", version, flags, then a 28-bit size in four 7-bit bytes.
        if (fileSize >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            offset = 10 + (((data[6] & 0x7f) << 21) | ((data[7] & 0x7f) << 14)
                    | ((data[8] & 0x7f) << 7) | (data[9] & 0x7f));
        }

        while (offset + 4 <= fileSize) {
            int b1 = data[offset + 1] & 0xff;
            if ((data[offset] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0) {
                offset++;
                continue;
            }
            int version = (b1 >> 3) & 3;     // 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5
            int layer = (b1 >> 1) & 3;       // 1: Layer III
            boolean crc = (b1 & 1) == 0;
            int b2 = data[offset + 2] & 0xff;
            int b3 = data[offset + 3] & 0xff;
            int bitrateIndex = b2 >> 4;
            int rateIndex = (b2 >> 2) & 3;
            int padding = (b2 >> 1) & 1;
            boolean mono = (b3 >> 6) == 3;
            if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                offset++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int rate = SAMPLE_RATES_V1[rateIndex];
            if (version == 2) {
                rate /= 2;
            } else if (version == 0) {
                rate /= 4;
            }
            int bitrate = (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex];
            int frameLen = (mpeg1 ? 144 : 72) * bitrate * 1000 / rate + padding;
            if (frameLen < 4 || offset + frameLen > fileSize) {
                break;
            }

            if (numFrames == capacity) {
                capacity *= 2;
                frameOffsets = java.util.Arrays.copyOf(frameOffsets, capacity);
                frameLens = java.util.Arrays.copyOf(frameLens, capacity);
                frameGains = java.util.Arrays.copyOf(frameGains, capacity);
            }
            sampleRate = rate;
            samplesPerFrame = mpeg1 ? 1152 : 576;
            frameOffsets[numFrames] = offset;
            frameLens[numFrames] = frameLen;
            frameGains[numFrames] = sideInfoGain(data, offset + 4 + (crc ? 2 : 0), mpeg1, mono);
            numFrames++;
            offset += frameLen;

            if (listener != null && !listener.onMusicTime((double) offset / fileSize)) {
                break;
            }
        }
    }

    /**
     * The largest global_gain in the side information that starts at pos: MPEG-1 has two
     * granules, MPEG-2 one, each with a 59-bit (MPEG-1) or 63-bit (MPEG-2) block per channel.
     */
    private static int sideInfoGain(byte[] data, int pos, boolean mpeg1, boolean mono) {
        int channels = mono ? 1 : 2;
        int granules = mpeg1 ? 2 : 1;
        int bit;
        if (mpeg1) {
            bit = mono ? 18 : 20;
        } else {
            bit = mono ? 9 : 10;
        }
        int blockBits = mpeg1 ? 59 : 63;
        int max = 0;
        for (int gr = 0; gr < granules; gr++) {
            for (int ch = 0; ch < channels; ch++) {
                int gain = readBits(data, pos, bit + 21, 8);
                if (gain > max) {
                    max = gain;
                }
                bit += blockBits;
            }
        }
        return max;
    }

    private static int readBits(byte[] data, int pos, int bitOffset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int b = bitOffset + i;
            int index = pos + (b >> 3);
            if (index >= data.length) {
                return value;
            }
            value = (value << 1) | ((data[index] >> (7 - (b & 7))) & 1);
        }
        return value;
    }

    /**
     * Copies numFrames frames from startFrame on, byte for byte, into outFile.
     */
    public void writeFrames(File outFile, int startFrame, int numFrames) throws IOException {
        InputStream in = new FileInputStream(file);
        OutputStream out;
        try {
            out = new FileOutputStream(outFile);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            int end = Math.min(startFrame + numFrames, this.numFrames);
            long pos = 0;
            byte[] buffer = new byte[4096];
            for (int i = Math.max(startFrame, 0); i < end; i++) {
                long skip = frameOffsets[i] - pos;
                while (skip > 0) {
                    long n = in.skip(skip);
                    if (n <= 0) {
                        throw new IOException("Unexpected end of " + file);
                    }
                    skip -= n;
                    pos += n;
                }
                int left = frameLens[i];
                while (left > 0) {
                    int n = in.read(buffer, 0, Math.min(left, buffer.length));
                    if (n < 0) {
                        throw new IOException("Unexpected end of " + file);
                    }
                    out.write(buffer, 0, n);
                    left -= n;
                    pos += n;
                }
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }
}
