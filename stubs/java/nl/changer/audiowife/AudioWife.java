package nl.changer.audiowife;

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
 * Stand-in for the small AudioWife preview player (singleton): a MediaPlayer with play/pause views,
 * a seek bar and a run-time text.
 */
public final class AudioWife {
    private static AudioWife instance;

    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public View playButton;
    public View pauseButton;
    public TextView runTimeView;
    public final ArrayList<View.OnClickListener> playListeners = new ArrayList<>();
    public final ArrayList<View.OnClickListener> pauseListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                if (seekBar != null) seekBar.setProgress(position);
                showRunTime(position);
                handler.postDelayed(this, 500);
            }
        }
    };

    public static AudioWife getInstance() {
        if (instance == null) {
            instance = new AudioWife();
        }
        return instance;
    }

    /** Prepares a new player for the song. */
    public void init(Context context, Uri uri) throws java.io.IOException {
        // Unlike AudioWife, whose init returns the instance for chaining and catches a failed
        // prepare, this init returns nothing and lets the IOException through.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(context, uri);
        mediaPlayer.prepare();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.seekTo(0);
                if (seekBar != null) seekBar.setProgress(0);
                showRunTime(0);
                showPlay(true);
            }
        });
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progress);
        showPlay(true);
    }

    public void play() {
        if (mediaPlayer == null) return;
        mediaPlayer.start();
        showPlay(false);
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void release() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playListeners.clear();
        pauseListeners.clear();
    }

    public void stop() {
        pause();
        release();
    }

    /** Shows the song's whole length. */
    public void showTotalTime(TextView total) {
        if (total != null && mediaPlayer != null) total.setText(format(mediaPlayer.getDuration()));
    }

    public void showRunTime(int ms) {
        if (runTimeView != null) runTimeView.setText(format(ms));
    }

    private void showPlay(boolean paused) {
        if (playButton != null) playButton.setVisibility(paused ? View.VISIBLE : View.GONE);
        if (pauseButton != null) pauseButton.setVisibility(paused ? View.GONE : View.VISIBLE);
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
