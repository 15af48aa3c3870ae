/*
 * Lets the user pick and preview a track. onCreate binds the views and hands the back, previous,
 * next and right-panel clicks to MusicSelectClickListener with codes 0, 2, 1 and 3. It also hides
 * the left panel and fills the pager with PhotoPagerAdapter. startPlayback attaches the shared
 * AudioWife instance to this screen's play and pause buttons, seek bar and time views, then starts
 * it. Both onDestroy and onBackPressed pause and release that shared player, so a preview is
 * stopped when the screen is left.
 */
package com.bravavio.activity;

import callbacks.ScreenCallback;

import app.ui.MusicSelectClickListener;
import app.ui.PhotoPagerAdapter;
import app.ui.SeekBarListener;

import loader.MusicLoader;

import nl.changer.audiowife.AudioWifeClickListener;
import nl.changer.audiowife.AudioWife;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;

/**
 * Screen for picking a track. It previews the chosen file through the object returned by AudioWife.getInstance()
 * and finishes with result code 101.
 */
public class MusicSelectActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this screen shares it. startPlayback writes the file name into
     * it and clears it again when playback fails.
     */
    public static TextView musicNameView;
    public LinearLayout leftPanel, rightPanel;
    public MusicSelectActivity self;
    public MusicLoader musicLoader;
    public ImageView pauseView, prevView, playView, nextView;
    public TextView durationView;
    public String selectedName;
    public String selectedPath;
    public ProgressBar progressBar;
    public TextView titleView;
    public SeekBar seekBar;
    public ViewPager viewPager;
    /**
     * -1 means that no track is selected yet.
     */
    public int selectedIndex = -1;
    public String nextPath, previousPath;
    public int mode;
    public View musicInfoLayout, playerLayout;
    public int playbackPosition;
    /**
     * Registered in a field initializer, which runs during construction. AndroidX requires
     * registration before the activity reaches STARTED, so moving this call into a click handler
     * would throw.
     */
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ScreenCallback(15, this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_music);
        this.self = this;
        new Handler();
        findViewById(R.id.backbtn).setOnClickListener(new MusicSelectClickListener(this, 0));
        // The application-wide selection is reset each time the screen is created, so an index
        // from an earlier visit does not carry over.
        MyApplication.selectedMusicIndex = -1;
        this.progressBar = findViewById(R.id.pb);
        this.seekBar = findViewById(R.id.pro);
        this.pauseView = findViewById(R.id.pauseview);
        this.playView = findViewById(R.id.playview);
        this.rightPanel = findViewById(R.id.right_panel);
        this.viewPager = findViewById(R.id.viewPager);
        this.durationView = findViewById(R.id.timeview);
        this.titleView = findViewById(R.id.playing_song_title);
        musicNameView = findViewById(R.id.playing_song);
        this.leftPanel = findViewById(R.id.left_panel);
        this.prevView = findViewById(R.id.prev);
        this.nextView = findViewById(R.id.nxt);
        this.prevView.setOnClickListener(new MusicSelectClickListener(this, 2));
        this.nextView.setOnClickListener(new MusicSelectClickListener(this, 1));
        this.musicInfoLayout = findViewById(R.id.music_info);
        this.playerLayout = findViewById(R.id.player_layout);

        this.leftPanel.setVisibility(View.GONE);
        viewPager.setAdapter(new PhotoPagerAdapter(this, getSupportFragmentManager()));
        rightPanel.setOnClickListener(new MusicSelectClickListener(this, 3));
    }

    @Override
    public final void onDestroy() {
        AudioWife.getInstance().pause();
        AudioWife.getInstance().release();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        AudioWife.getInstance().pause();
        AudioWife.getInstance().release();
        Intent intent = new Intent();
        intent.putExtra("result", false);
        // The result is sent with code 101 and the boolean extra "result" set to false, after the
        // player has been paused and released.
        setResult(101, intent);
        finish();
    }

    public final void startPlayback(String path) {
        this.selectedPath = path;
        // Shows only the part after the last slash: "/sdcard/Music/a.mp3" gives "a.mp3". A path
        // with no slash gives lastIndexOf -1, so the whole string is shown.
        musicNameView.setText(path.substring(path.lastIndexOf("/") + 1));
        try {
            // The previous track is released in its own try block, so a failure there does not
            // stop the new track from being set up below.
            AudioWife.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AudioWife player = AudioWife.getInstance();
            player.init(this, Uri.parse(path));
            ImageView playView = this.playView;
            if (playView == null) {
                throw new NullPointerException("PlayView cannot be null");
            }
            player.playButton = playView;
            // Inserted at index 0, so this listener sits ahead of any listeners already in the
            // player's list.
            player.playListeners.add(0, new AudioWifeClickListener(player, 0));
            player.playButton.setOnClickListener(new AudioWifeClickListener(player, 1));
            ImageView pauseView = this.pauseView;
            if (pauseView == null) {
                throw new NullPointerException("PauseView cannot be null");
            }
            player.pauseButton = pauseView;
            player.pauseListeners.add(0, new AudioWifeClickListener(player, 2));
            player.pauseButton.setOnClickListener(new AudioWifeClickListener(player, 3));
            SeekBar bar = this.seekBar;
            player.seekBar = bar;
            if (bar != null) {
                // The seek bar's range is the track duration reported by the media player,
                // narrowed from long to int, and its progress starts at 0.
                long duration = player.mediaPlayer.getDuration();
                player.seekBar.setMax((int) duration);
                player.seekBar.setProgress(0);
                player.seekBar.setOnSeekBarChangeListener(new SeekBarListener(1, player));
            }
            player.runTimeView = this.durationView;
            player.showRunTime(0);
            player.showTotalTime(this.titleView);
            // Any exception in the setup skips play() and lands in the catch below. This includes
            // the null checks on the buttons above.
            AudioWife.getInstance().play();
        } catch (Exception e) {
            e.printStackTrace();
            // The track could not be played: its name is not left on screen as if it were.
            musicNameView.setText("");
            Toast.makeText(this, "This song cannot be played.", Toast.LENGTH_SHORT).show();
        }
    }
}
