package V3;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for the small AudioWife preview player (singleton) that the app inlined as V3.b_2 and
 * also calls app.player.AudioPlayer: a MediaPlayer with play/pause views, a seek bar and a run-time
 * text. c() = getInstance, d() = init, e() = pause, f() = play, g() = release, h() = total-time
 * view, i() = run-time text; b = player, c = seek bar, d/e = play/pause views, f = run-time view,
 * i/j = play/pause click listeners.
 */
public final class b_2 {
    private static b_2 instance;

    public MediaPlayer b;
    public SeekBar c;
    public View d;
    public View e;
    public TextView f;
    public final ArrayList<View.OnClickListener> i = new ArrayList<>();
    public final ArrayList<View.OnClickListener> j = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (b != null && b.isPlaying()) {
                int position = b.getCurrentPosition();
                if (c != null) c.setProgress(position);
                i(position);
                handler.postDelayed(this, 500);
            }
        }
    };

    public static b_2 c() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Prepares a new player for the song. */
    public void d(Context context, Uri uri) throws java.io.IOException {
        b = new MediaPlayer();
        b.setDataSource(context, uri);
        b.prepare();
        b.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.seekTo(0);
                if (c != null) c.setProgress(0);
                i(0);
                showPlay(true);
            }
        });
    }

    public void e() {
        if (b != null && b.isPlaying()) {
            b.pause();
        }
        handler.removeCallbacks(progress);
        showPlay(true);
    }

    public void f() {
        if (b == null) return;
        b.start();
        showPlay(false);
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void g() {
        handler.removeCallbacks(progress);
        if (b != null) {
            b.release();
            b = null;
        }
        i.clear();
        j.clear();
    }

    public void stop() {
        e();
        g();
    }

    /** Shows the song's whole length. */
    public void h(TextView total) {
        if (total != null && b != null) total.setText(format(b.getDuration()));
    }

    public void i(int ms) {
        if (f != null) f.setText(format(ms));
    }

    private void showPlay(boolean paused) {
        if (d != null) d.setVisibility(paused ? View.VISIBLE : View.GONE);
        if (e != null) e.setVisibility(paused ? View.GONE : View.VISIBLE);
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
