package sound;

import android.media.MediaScannerConnection;

import com.bravavio.utils.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import app.callback.TaskCallback;

/**
 * The sound file of the trim screen: an MP3 read frame by frame. It keeps where each frame starts in
 * the file and a gain per frame (the largest global_gain of its granules that carry data) for the
 * waveform, and writes a run of whole frames to a new MP3 file.
 */
public final class MediaProcessor {

    /** Told how far reading has got; false stops reading. */
    public interface ProgressListener {
        boolean reportProgress(double fraction);
    }

    /**
     * kbit/s for Layer III by the 4-bit bitrate index. Row 0 is MPEG-1; row 1 is MPEG-2 and 2.5.
     * Indexes 0 and 15 are rejected in frameLength.
     */
    private static final int[][] BITRATES = {
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    /**
     * MPEG-1 rates by the 2-bit rate index. MPEG-2 halves them and MPEG-2.5 quarters them.
     */
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    private File file;
    private int numFrames;
    /**
     * The three arrays grow together by doubling, indexed by frame number.
     */
    private int[] frameOffsets = new int[64];
    private int[] frameLengths = new int[64];
    private int[] frameGains = new int[64];
    private int sampleRate;
    private int samplesPerFrame;

    /** Reads an .mp3 file; null for any other kind of file. */
    public static MediaProcessor create(String path, ProgressListener listener) throws IOException {
        File f = new File(path);
        // Only the name is checked, ignoring case: "Song.MP3" is read.
        if (!f.exists() || !path.toLowerCase().endsWith(".mp3")) {
            return null;
        }
        MediaProcessor processor = new MediaProcessor();
        processor.read(f, listener);
        return processor;
    }

    public static void scanFile(String path, TaskCallback callback) {
        MediaScannerConnection.scanFile(MyApplication.instance, new String[]{path}, null, callback);
    }

    private void read(File f, ProgressListener listener) throws IOException {
        this.file = f;
        // The whole file is held in memory. A file that ends early leaves the rest of the array
        // zero.
        byte[] data = new byte[(int) f.length()];
        try (InputStream in = new FileInputStream(f)) {
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
        }
        int pos = 0;
        // An ID3v2 tag (size as four 7-bit bytes) comes before the first frame.
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // Each size byte carries 7 bits, so size bytes 00 00 02 01 give 257 and frames start
            // at 267.
            pos = 10 + (((data[6] & 0x7f) << 21) | ((data[7] & 0x7f) << 14) | ((data[8] & 0x7f) << 7) | (data[9] & 0x7f));
        }
        long lastReport = 0;
        while (pos + 4 <= data.length) {
            int length = frameLength(data, pos);
            // No whole frame starts here, so the scan moves one byte and resyncs. A frame cut off
            // at the end of the file is dropped.
            if (length <= 0 || pos + length > data.length) {
                pos++;
                continue;
            }
            boolean mpeg1 = (data[pos + 1] & 0x18) == 0x18;
            boolean mono = (data[pos + 3] & 0xc0) == 0xc0;
            // Side information follows the 4-byte header, plus a 2-byte CRC when the protection
            // bit is 0.
            int side = pos + 4 + ((data[pos + 1] & 1) == 0 ? 2 : 0);
            // The tag follows the side information: 32 bytes for MPEG-1 stereo, 17 for mono, 17
            // for MPEG-2 stereo, 9 for mono. Only the first frame is checked.
            if (numFrames == 0 && sampleRate == 0 && isInfoFrame(data, side + (mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17)))) {
                // The Xing/Info frame at the start holds no sound.
                setFormat(data, pos);
                pos += length;
                continue;
            }
            if (numFrames == frameOffsets.length) {
                frameOffsets = grow(frameOffsets);
                frameLengths = grow(frameLengths);
                frameGains = grow(frameGains);
            }
            setFormat(data, pos);
            frameOffsets[numFrames] = pos;
            frameLengths[numFrames] = length;
            frameGains[numFrames] = gain(data, side, mpeg1, mono ? 1 : 2);
            numFrames++;
            pos += length;
            // Progress is reported after each 16 KB or more. A false return keeps the frames read
            // so far.
            if (listener != null && pos - lastReport > 16384) {
                lastReport = pos;
                if (!listener.reportProgress((double) pos / data.length)) {
                    break;
                }
            }
        }
    }

    private void setFormat(byte[] data, int pos) {
        int version = (data[pos + 1] >> 3) & 3;
        int rate = SAMPLE_RATES[(data[pos + 2] >> 2) & 3];
        // Version 3 is MPEG-1, 2 is MPEG-2 and 0 is MPEG-2.5: 44100 becomes 22050 and 11025.
        sampleRate = version == 3 ? rate : version == 2 ? rate / 2 : rate / 4;
        samplesPerFrame = version == 3 ? 1152 : 576;
    }

    /** Length in bytes of the MPEG audio layer III frame at pos, or 0 when no frame starts there. */
    private static int frameLength(byte[] data, int pos) {
        // The 11-bit sync pattern must be all ones.
        if ((data[pos] & 0xff) != 0xff || (data[pos + 1] & 0xe0) != 0xe0) return 0;
        int version = (data[pos + 1] >> 3) & 3;
        int layer = (data[pos + 1] >> 1) & 3;
        int bitrateIndex = (data[pos + 2] >> 4) & 0xf;
        int rateIndex = (data[pos + 2] >> 2) & 3;
        // Version 1 is reserved, and layer bits 01 mean Layer III.
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return 0;
        int rate = SAMPLE_RATES[rateIndex];
        int bitrate = BITRATES[version == 3 ? 0 : 1][bitrateIndex] * 1000;
        int padding = (data[pos + 2] >> 1) & 1;
        if (version == 3) {
            // 128 kbit/s at 44100 Hz: 144 * 128000 / 44100 = 417, or 418 with padding.
            return 144 * bitrate / rate + padding;
        }
        rate = version == 2 ? rate / 2 : rate / 4;
        // 64 kbit/s at 22050 Hz: 72 * 64000 / 22050 = 208.
        return 72 * bitrate / rate + padding;
    }

    private static boolean isInfoFrame(byte[] data, int at) {
        if (at + 4 > data.length) return false;
        String tag = new String(data, at, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
        return tag.equals("Xing") || tag.equals("Info");
    }

    /**
     * The largest global_gain over the granules and channels of the frame's side information that carry
     * data (part2_3_length above 0): a joint-stereo side channel with none keeps a fixed gain.
     */
    private static int gain(byte[] data, int side, boolean mpeg1, int channels) {
        int bit = side * 8;
        int max = 0;
        if (mpeg1) {
            // Skips main_data_begin (9 bits), the private bits (5 mono, 3 stereo) and 4 scfsi bits
            // per channel. Each granule-channel entry is 59 bits.
            bit += 9 + (channels == 1 ? 5 : 3) + 4 * channels;
            for (int granule = 0; granule < 2; granule++) {
                for (int ch = 0; ch < channels; ch++) {
                    max = Math.max(max, entryGain(data, bit));
                    bit += 59;
                }
            }
        } else {
            // MPEG-2 has 8 bits of main_data_begin, 1 or 2 private bits, and one granule of 63-bit
            // entries.
            bit += 8 + (channels == 1 ? 1 : 2);
            for (int ch = 0; ch < channels; ch++) {
                max = Math.max(max, entryGain(data, bit));
                bit += 63;
            }
        }
        return max;
    }

    private static int entryGain(byte[] data, int bit) {
        // part2_3_length is the first 12 bits; global_gain starts 21 bits in, after 9 bits of
        // big_values.
        return bits(data, bit, 12) > 0 ? bits(data, bit + 21, 8) : 0;
    }

    private static int bits(byte[] data, int start, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int b = start + i;
            // Bits past the end of the data read as 0.
            int byteValue = b / 8 < data.length ? data[b / 8] : 0;
            value = (value << 1) | ((byteValue >> (7 - b % 8)) & 1);
        }
        return value;
    }

    private static int[] grow(int[] a) {
        int[] b = new int[a.length * 2];
        System.arraycopy(a, 0, b, 0, a.length);
        return b;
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

    /** File position where the frame starts; numFrames gives the end of the last frame. */
    public int getByteOffset(int frame) {
        // -1 for an empty file or a frame outside 0..numFrames.
        if (frame < 0 || frame > numFrames || numFrames == 0) return -1;
        if (frame == numFrames) return frameOffsets[numFrames - 1] + frameLengths[numFrames - 1];
        return frameOffsets[frame];
    }

    /** Copies numFrames frames from startFrame on into out, which is then itself an MP3 file. */
    public void writeSegment(File out, int startFrame, int count) throws IOException {
        if (startFrame < 0) startFrame = 0;
        // count is cut to the frames that are left. A start past the end leaves nothing to copy,
        // but out is still created.
        if (startFrame + count > numFrames) count = numFrames - startFrame;
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             FileOutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[4096];
            for (int i = startFrame; i < startFrame + count; i++) {
                int length = frameLengths[i];
                // The buffer grows for a frame longer than 4096 bytes.
                if (buffer.length < length) buffer = new byte[length];
                // Only the frames are copied; the ID3 tag and the Xing/Info frame are not written.
                in.seek(frameOffsets[i]);
                in.readFully(buffer, 0, length);
                os.write(buffer, 0, length);
            }
        }
    }
}
