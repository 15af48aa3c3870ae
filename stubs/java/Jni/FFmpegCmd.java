package Jni;

import android.os.Looper;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import progress.ProgressHandler;

/**
 * Stand-in for EpMedia's FFmpegCmd JNI wrapper (its native FFmpeg is not served): runs Debian's
 * ffmpeg with the given arguments (argv[0] is "ffmpeg"), reports progress as the percentage of
 * ffmpeg's own "time=" output against the duration given to the constructor (in seconds), then
 * onFinish on exit code 0, else onHide. Called on the main thread it runs on its own thread.
 */
public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static volatile float duration;

    public FFmpegCmd(float duration) {
        FFmpegCmd.duration = duration;
    }

    public static void exec(String[] cmd, ProgressHandler handler) {
        float total = duration;
        Runnable job = () -> run(cmd, handler, total);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(job).start();
        } else {
            job.run();
        }
    }

    private static void run(String[] cmd, ProgressHandler handler, float total) {
        boolean ok;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true)
                    .redirectInput(new File("/dev/null")).start();
            Reader out = new InputStreamReader(process.getInputStream());
            StringBuilder line = new StringBuilder();
            for (int c = out.read(); c != -1; c = out.read()) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (m.find() && total > 0) {
                    float seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Float.parseFloat(m.group(3));
                    handler.onProgress(Math.min(100f, seconds * 100f / total));
                }
                line.setLength(0);
            }
            ok = process.waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        if (ok) {
            handler.onFinish();
        } else {
            handler.onHide();
        }
    }
}
