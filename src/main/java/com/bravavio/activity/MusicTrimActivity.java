/*
 * Lets the user trim a track by moving a start marker and an end marker over a waveform and
 * playing parts of it. Positions are kept as waveform pixels in startOffset, endOffset,
 * scrollOffset and targetOffset, bounded by maxOffset. They are turned into milliseconds, seconds,
 * frames and file byte offsets through WaveformView and the sound file when playback needs them.
 * Touch callbacks from the markers and the waveform change these offsets, and updateMarkers
 * animates scrolling and flings, moves the playback cursor, redraws the waveform and repositions
 * both markers. loadMusicFile sets the title, shows a progress dialog and starts the loading
 * threads, and onCreate also requests a native ad when consent allows.
 */
package com.bravavio.activity;

import com.google.android.gms.ads.AdLoaderBuilder;

import app.ads.ConsentManager;

import adrequest.RequestOptionsBuilder;
import adrequest.RequestOptions;
import adrequest.RequestParcelFactory;
import app.music.SongInfo;
import adrequest.FlagReader;

import waveform.MarkerListener;
import waveform.WaveformListener;

import support.TaskExecutors;
import adsutil.ClientLog;

import app.ui.AdVisibilityListener;
import app.ui.CancelListener;
import app.ui.CompletionListener;
import app.ui.DialogClickListener;
import ui.FileLoadThread;
import app.ui.LoadCallback;
import app.ui.MusicTrimClickListener;
import ui.SoundDecodeThread;
import ui.TimeTextWatcher;
import app.ui.WaveformUpdater;

import sound.MediaProcessor;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bravavio.R;
import com.bravavio.musicdata.MarkerViewCutter;
import com.bravavio.musicdata.WaveformView;

import java.io.File;
import java.io.FileInputStream;

import app.di.Cb;
import app.di.ConfigKeys;
import app.di.FeatureFlags;
import com.google.android.gms.ads.AdLoader;

public class MusicTrimActivity extends AppCompatActivity implements MarkerListener, WaveformListener {

   /**
    * Runs progressRunnable and the WaveformUpdater tasks posted from this class. onDestroy removes
    * every callback queued on it.
    */
   public Handler handler;
   public boolean isPlaying;
   public WaveformView waveformView;
   public MarkerViewCutter startMarker;
   public MarkerViewCutter endMarker;
   public TextView durationLabel;
   public Cb nativeAd;
   public TextView timeText;
   public MediaProcessor soundFile;
   public File musicFile;
   /**
    * Cleared when loading starts. startPlayback uses the byte-range data source only while this is
    * true.
    */
   public boolean isLoading;
   public int touchedMarker;
   public boolean endMarkerVisible;
   public int lastTouchedMarker;
   /**
    * X of the last touch-down, shared by marker touches and waveform touches. Marker moves and
    * waveform scrolls are both measured from it.
    */
   public float touchDownX;
   public long touchDownTime;
   /**
    * dragEndOffset and dragStartOffset hold the selection ends captured at marker touch-down. A
    * drag adds its total delta to these, not to the live offsets, so rounding does not build up
    * over many moves.
    */
   public int dragEndOffset;
   public int touchStartOffset;
   public MediaPlayer mediaPlayer;
   public int waveformWidth;
   /**
    * How far the media player's own clock lags the track, in milliseconds. It is playStartMs when
    * only a byte range was loaded and 0 otherwise, and adding it to getCurrentPosition gives the
    * track position.
    */
   public int playOffsetMs;
   public int dragStartOffset;
   public boolean isTouching;
   /**
    * Bounds of the current play run, in track milliseconds. A tap inside them seeks, a tap outside
    * stops, and updateMarkers stops playback at playEndMs.
    */
   public int playStartMs;
   public int playEndMs;
   /**
    * Fling speed, negated from the gesture's velocity. updateMarkers scrolls by a thirtieth of it
    * per step and reduces it by 80 each time.
    */
   public int flingVelocity;
   public boolean isMarkerDragging;
   public String musicTitle;
   public String filePath;
   public String musicPath;
   public ImageView backView;
   public ImageView playButton;
   public boolean startMarkerVisible;
   public ProgressDialog progressDialog;
   public boolean isDialogShowing;
   public SeekBar progressSeekBar;
   public int markerMargin;
   public MusicTrimActivity self;
   public int endOffset;

   public float density;
   /**
    * startOffset and endOffset bound the selection, scrollOffset is the waveform's left edge, and
    * targetOffset is where scrollOffset eases to. All of them are waveform pixels.
    */
   public int startOffset;
   public long startTime;
   public int targetOffset;
   public int scrollOffset;
   /**
    * Upper limit for the pixel offsets. onCreate sets it to 0 and takes it from the waveform's
    * zoom lengths when a sound file is present.
    */
   public int maxOffset;

   public final MusicTrimClickListener startMarkerTouchListener = new MusicTrimClickListener(this, 0);
   public final MusicTrimClickListener endMarkerTouchListener = new MusicTrimClickListener(this, 1);
   public final MusicTrimClickListener playClickListener = new MusicTrimClickListener(this, 2);
   public final TimeTextWatcher textWatcher = new TimeTextWatcher(this);
   /**
    * Posted with code 3, first running 100 ms after onCreate.
    */
   public final WaveformUpdater progressRunnable = new WaveformUpdater(this, 3);

   /**
    * Formats whole seconds as mm:ss with zero padding: 125 gives 2 minutes and 5 seconds, so
    * "02:05". Minutes are not capped, so 6000 seconds gives "100:00".
    */
   public static String formatTime(int seconds) {
      int minutes = seconds / 60;
      seconds %= 60;
      return (minutes < 10 ? "0" + minutes : "" + minutes) + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
   }

   /**
    * Shows the pause icon and stop label while playing, and the play icon and label otherwise.
    * Call it after each change to isPlaying.
    */
   public final void updatePlayButton() {
      if (this.isPlaying) {
         this.playButton.setImageResource(R.drawable.music_pause);
         this.playButton.setContentDescription(this.getResources().getText(R.string.trim_stop_label));
      } else {
         this.playButton.setImageResource(R.drawable.music_play);
         this.playButton.setContentDescription(this.getResources().getText(R.string.trim_play_label));
      }
   }

   /**
    * Returns the seconds for a pixel offset with two decimals, or an empty string until the
    * waveform is initialized.
    */
   public final String formatTimeWithTenths(int pixels) {
      String field = "";
      if (waveformView != null  && waveformView.initialized) {
         double time = this.waveformView.pixelsToSeconds(pixels);
         int whole = (int)time;
         // Hundredths are rounded: 2.05 s gives whole 2 and frac 5, so "2.05".
         int frac = (int)(100.0D * (time - (double)whole) + 0.5D);
         // Rounding can reach 100, as for 3.996 s. Then whole becomes 4 and frac 0, which stays 0
         // after the multiply, giving "4.00".
         if (frac >= 100) {
            whole += 1;
            frac -= 100;
            if (frac < 10) {
               frac *= 10;
            }
         }

         String fracString = frac < 10 ?  ".0"  + frac : "." + frac;
         field = whole + fracString;
      }
      return field;
   }

   /**
    * Synchronized on the activity, like startPlayback and updateMarkers. updateMarkers calls this
    * while already holding that lock, which Java allows because monitors are reentrant.
    */
   public final synchronized void stopPlayback() {
      if(mediaPlayer != null && mediaPlayer.isPlaying()) {
         mediaPlayer.pause();
      }
      // -1 removes the playback cursor from the waveform.
      waveformView.setPlayback(-1);
      this.isPlaying = false;
      this.updatePlayButton();
   }

   public final void onMarkerReleased(MarkerViewCutter marker) {
      // Clearing the dragging flag lets onWaveformDraw resume easing toward targetOffset.
      this.isMarkerDragging = false;
      if(marker == this.startMarker) {
         // Scrolls so the released marker sits in the middle of the waveform. The redraw is posted
         // 100 ms later.
         this.setStartOffsetClamped(this.startOffset - this.waveformWidth / 2);
      } else {
         this.setStartOffsetClamped(this.endOffset - this.waveformWidth / 2);
      }
      this.handler.postDelayed(new WaveformUpdater(this, 0), 100);
   }

   /**
    * Records the touch-down point and both selection ends, so onMarkerTouchMove can apply its
    * delta to them.
    */
   public final void onMarkerTouchStart(MarkerViewCutter marker, float x) {
      this.isTouching = true;
      this.touchDownX = x;
      this.dragStartOffset = this.startOffset;
      this.dragEndOffset = this.endOffset;
   }

   /** The start marker moves the whole selection, the end marker only the end (never before the start). */
   public final void onMarkerTouchMove(MarkerViewCutter marker, float x) {
      float delta = x - this.touchDownX;
      if (marker == this.startMarker) {
         // Each end is clamped on its own, so the selection shrinks at the edges. With maxOffset
         // 1000, start 900, end 980 and a delta of +50, start becomes 950 and end becomes 1000.
         this.startOffset = this.clampToMax((int) (this.dragStartOffset + delta));
         this.endOffset = this.clampToMax((int) (this.dragEndOffset + delta));
      } else {
         this.endOffset = this.clampToMax((int) (this.dragEndOffset + delta));
         if (this.endOffset < this.startOffset) {
            this.endOffset = this.startOffset;
         }
      }
      this.updateMarkers();
   }

   public final void onMarkerTouchEnd(MarkerViewCutter marker) {
      // isTouching is cleared first because setStartOffsetClamped ignores calls while a touch is
      // active. The view is then centered on the marker that was let go.
      this.isTouching = false;
      this.setStartOffsetClamped((marker == this.startMarker ? this.startOffset : this.endOffset) - this.waveformWidth / 2);
      this.updateMarkers();
   }

   public final void onWaveformTouchStart(float x) {
      this.isTouching = true;
      this.touchDownX = x;
      // Saves the scroll at touch-down, so a move depends only on the total distance from there.
      this.touchStartOffset = this.scrollOffset;
      // Any fling in progress stops when the finger goes down.
      this.flingVelocity = 0;
      this.touchDownTime = System.currentTimeMillis();
   }

   public final void onWaveformTouchMove(float x) {
      // Dragging left (x below touchDownX) raises scrollOffset, and the result is kept within
      // 0..maxOffset.
      this.scrollOffset = this.clampToMax((int) (this.touchStartOffset + (this.touchDownX - x)));
      this.updateMarkers();
   }

   /** A tap (under 300 ms) plays from the tapped point, or seeks or stops while playing. */
   public final void onWaveformTouchEnd() {
      this.isTouching = false;
      // Aligning the target with the current scroll keeps updateMarkers from easing back to an
      // older target.
      this.targetOffset = this.scrollOffset;
      if (System.currentTimeMillis() - this.touchDownTime < 300) {
         // Adds the scroll to the on-screen x to get an absolute waveform pixel.
         int pixels = (int) (this.touchDownX + this.scrollOffset);
         if (this.isPlaying) {
            int ms = this.waveformView.pixelsToMillisecs(pixels);
            if (ms >= this.playStartMs && ms < this.playEndMs) {
               // The player's clock starts at playOffsetMs, so the track time is shifted down by
               // that amount before seeking.
               this.mediaPlayer.seekTo(ms - this.playOffsetMs);
            } else {
               this.stopPlayback();
            }
         } else {
            this.startPlayback(pixels);
         }
      }
   }

   public final void onWaveformFling(float velocityX) {
      this.isTouching = false;
      this.targetOffset = this.scrollOffset;
      // Negated because content scrolls opposite to the finger's direction. updateMarkers then
      // applies it and decays it.
      this.flingVelocity = (int) -velocityX;
      this.updateMarkers();
   }

   /** Keeps scrolling, flinging and the playback cursor moving, one step per drawn frame. */
   public final void onWaveformDraw() {
      // The width is refreshed on every draw because the centering arithmetic in this class
      // depends on it.
      this.waveformWidth = this.waveformView.getMeasuredWidth();
      if ((this.targetOffset != this.scrollOffset && !this.isMarkerDragging) || this.isPlaying || this.flingVelocity != 0) {
         this.updateMarkers();
      }
   }

   /**
    * Works as a toggle: a call while playing only stops playback. Nothing happens when there is no
    * media player or pixels is -1.
    */
   public final synchronized void startPlayback(int pixels) {
      if(this.isPlaying) {
         this.stopPlayback();
      } else {
         if(this.mediaPlayer != null && pixels != -1) {
            try {
               this.playStartMs = this.waveformView.pixelsToMillisecs(pixels);
               // The run's end depends on where play starts: before the selection it stops at the
               // start marker, after it at the end of the waveform, and inside it at the end
               // marker. With start 100 and end 400, a tap at 50 plays up to the time of pixel
               // 100.
               if (pixels < this.startOffset) {
                  this.playEndMs = this.waveformView.pixelsToMillisecs(this.startOffset);
               } else if (pixels > this.endOffset) {
                  this.playEndMs = this.waveformView.pixelsToMillisecs(this.maxOffset);
               } else {
                  this.playEndMs = this.waveformView.pixelsToMillisecs(this.endOffset);
               }
               this.playOffsetMs = 0;
               // Milliseconds become seconds, then frames, then byte offsets in the file.
               double startTime = (double)this.playStartMs * 0.001D;
               double endTime = (double)this.playEndMs * 0.001D;
               int startFrame = this.waveformView.secondsToFrames(startTime);
               int endFrame = this.waveformView.secondsToFrames(endTime);
               int startByte = this.soundFile.getByteOffset(startFrame);
               int endByte = this.soundFile.getByteOffset(endFrame);

               // The player is reset to just that byte range only when loading is done and both
               // byte offsets are valid. If that fails, it falls back to the whole file with
               // offset 0, and otherwise the current data source is kept.
               if (this.isLoading && startByte >= 0 && endByte >= 0) {
                  try {
                     mediaPlayer.reset();
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     FileInputStream descriptor = new FileInputStream(musicFile.getAbsolutePath());
                     mediaPlayer.setDataSource(descriptor.getFD(), startByte, endByte - startByte);
                     descriptor.close();
                     mediaPlayer.prepare();
                     playOffsetMs = playStartMs;
                  } catch (Exception ex) {
                     mediaPlayer.reset();
                     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                     mediaPlayer.setDataSource(musicFile.getAbsolutePath());
                     mediaPlayer.prepare();
                     playOffsetMs = 0;
                  }
               }

               mediaPlayer.setOnCompletionListener(new CompletionListener(0, this));
               isPlaying = true;
               // When the player holds the whole file it must be moved to the start point, because
               // a byte-range source already begins there.
               if (playOffsetMs == 0) {
                  mediaPlayer.seekTo(playStartMs);
               }

               mediaPlayer.start();
               updateMarkers();
               updatePlayButton();

            } catch (Exception e) {
               // The error dialog also sets RESULT_CANCELED.
               showErrorDialog(R.string.trim_play_error, e);
            }
         }
      }

   }

   /**
    * The title is built from reader.title, plus " - " and reader.artist when reader.artist is
    * non-empty. If reader.readMediaStore() throws, the values set just above are used.
    */
   public final void loadMusicFile(String path) {
      this.filePath = path;
      this.musicFile = new File(filePath);
      SongInfo reader = new SongInfo();
      reader.uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
      reader.artist = "";
      reader.title = "";
      reader.activity = this;
      reader.path = path;
      reader.title = SongInfo.baseName(path);

      try {
         reader.readMediaStore();
      } catch (Exception e) {
         e.printStackTrace();
      }

      path = reader.title;
      this.musicTitle = reader.artist;
      if (this.musicTitle != null  && this.musicTitle.length() > 0) {
         this.setTitle(path + " - " + this.musicTitle);
      } else {
         this.setTitle(path);
      }

      // The load start time and the dialog flag are set before the dialog appears. Cancelling the
      // dialog goes to CancelListener(0).
      this.startTime = System.currentTimeMillis();
      this.isDialogShowing = true;
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      this.progressDialog.setTitle(R.string.trim_loading);
      this.progressDialog.setCancelable(true);
      this.progressDialog.setOnCancelListener(new CancelListener(0, this));
      this.progressDialog.show();
      LoadCallback loadCallback = new LoadCallback(this);
      // isLoading is cleared before both threads start, so startPlayback will not use byte ranges
      // until it is set true again.
      this.isLoading = false;
      (new FileLoadThread(0,this)).start();
      (new SoundDecodeThread(this, loadCallback)).start();
   }

   /**
    * Sets targetOffset, not startOffset. It is ignored while a touch is going on. The value is
    * clamped to [0, maxOffset - waveformWidth/2], and the lower bound is applied last, so a short
    * file gives 0.
    */
   public final void setStartOffsetClamped(int offset) {
      if (!this.isTouching) {
         this.targetOffset = offset;
         if (this.targetOffset + this.waveformWidth / 2 > this.maxOffset) {
            this.targetOffset = this.maxOffset - this.waveformWidth / 2;
         }

         if (this.targetOffset < 0) {
            this.targetOffset = 0;
         }
      }

   }

   public final void showErrorDialog(int resId, Exception e) {
      this.showErrorDialog(this.getResources().getText(resId), e);
   }

   public final void showErrorDialog(CharSequence errorMessage, Exception e) {
      CharSequence dialogTitle = this.getResources().getText(R.string.trim_error_title);
      // The result becomes RESULT_CANCELED as soon as any error is shown. The dialog is not
      // cancelable, so it is closed through its OK button, handled by DialogClickListener(0).
      this.setResult(RESULT_CANCELED, new Intent());
      (new AlertDialog.Builder(this.self))
              .setTitle(dialogTitle)
              .setMessage(errorMessage)
              .setPositiveButton(R.string.trim_ok, new DialogClickListener(0, this)).setCancelable(false).show();
   }

   /**
    * Clamps to 0..maxOffset: with maxOffset 1000, -5 gives 0 and 1200 gives 1000.
    */
   public final int clampToMax(int val) {
      return val < 0?0:(val > this.maxOffset ?this.maxOffset:val);
   }

   /**
    * Performs one animation step. It follows playback, advances a fling or eases toward
    * targetOffset, then pushes the offsets into the waveform and places both markers. Any
    * exception is printed and the rest of the step is skipped.
    */
   public final synchronized void updateMarkers() {
      try {
         if (this.isPlaying) {
            // Adding playOffsetMs turns the player's clock into track milliseconds. The seek bar,
            // the time text and the cursor all use that value.
            int position = this.mediaPlayer.getCurrentPosition() + this.playOffsetMs;
            int playbackPixels = this.waveformView.millisecsToPixels(position);
            this.progressSeekBar.setProgress(position);
            this.timeText.setText(formatTime(position / 1000));
            this.waveformView.setPlayback(playbackPixels);
            // While playing, the view keeps the cursor centered.
            this.setStartOffsetClamped(playbackPixels - this.waveformWidth / 2);
            if (position >= this.playEndMs) {
               this.stopPlayback();
            }
         }

         int endX = 0;
         if (!this.isTouching) {
            int velocity = this.flingVelocity;
            if (velocity != 0) {
               // The fling moves by velocity/30 per step and loses 80 each time: 500 gives steps
               // of 16, 14, 11, 8, 6 and 3, then drops to 20 and stops.
               int step = velocity / 30;
               if (velocity > 80) {
                  this.flingVelocity = velocity - 80;
               } else if (velocity < -80) {
                  this.flingVelocity = velocity + 80;
               } else {
                  this.flingVelocity = 0;
               }

               this.scrollOffset += step;
               // Hitting either edge ends the fling. The upper edge is maxOffset minus half the
               // width, so the end of the waveform can sit in the middle of the view.
               if (this.scrollOffset + this.waveformWidth / 2 > this.maxOffset) {
                  this.scrollOffset = this.maxOffset - this.waveformWidth / 2;
                  this.flingVelocity = 0;
               }

               if (this.scrollOffset < 0) {
                  this.scrollOffset = 0;
                  this.flingVelocity = 0;
               }

               this.targetOffset = this.scrollOffset;
            } else {
               // Without a fling, scrollOffset eases toward targetOffset by a tenth of the gap,
               // and by at least 1. A gap of 55 gives 5, 7 gives 1, and -25 gives -2.
               int diff = this.targetOffset - this.scrollOffset;
               int step;
               if (diff > 10) {
                  step = diff / 10;
               } else if (diff > 0) {
                  step = 1;
               } else if (diff < -10) {
                  step = diff / 10;
               } else if (diff < 0) {
                  step = -1;
               } else {
                  step = 0;
               }

               this.scrollOffset += step;
            }
         }

         this.waveformView.selectionStart = this.startOffset;
         this.waveformView.selectionEnd = this.endOffset;
         this.waveformView.offset = this.scrollOffset;
         this.waveformView.invalidate();
         // Each marker's accessibility description includes its time, in seconds with two
         // decimals.
         this.startMarker.setContentDescription(this.getResources().getText(R.string.trim_start_marker) + " " + this.formatTimeWithTenths(this.startOffset));
         this.endMarker.setContentDescription(this.getResources().getText(R.string.trim_end_marker) + " " + this.formatTimeWithTenths(this.endOffset));

         // Screen x of the start marker. When the marker would be fully left of the view it is
         // hidden with alpha 0 and pinned at 0, and when it comes back WaveformUpdater(1) is
         // posted.
         int startX = this.startOffset - this.scrollOffset;
         if (this.startMarker.getWidth() + startX < 0) {
            if (this.startMarkerVisible) {
               this.startMarker.setAlpha(0);
               this.startMarkerVisible = false;
            }
            startX = 0;
         } else if (!this.startMarkerVisible) {
            this.handler.postDelayed(new WaveformUpdater(this, 1), 0);
         }

         // The end marker's x is its offset minus its width, so it sits left of the end line. It
         // stays visible while endOffset is not left of scrollOffset; otherwise it is hidden and
         // endX stays 0.
         int visibleEndX = this.endOffset - this.scrollOffset - this.endMarker.getWidth();
         if (this.endMarker.getWidth() + visibleEndX >= 0) {
            if (!this.endMarkerVisible) {
               this.handler.postDelayed(new WaveformUpdater(this, 2), 0);
            }
            endX = visibleEndX;
         } else if (this.endMarkerVisible) {
            this.endMarker.setAlpha(0);
            this.endMarkerVisible = false;
         }

         int selectionLength = this.endOffset - this.startOffset;
         // Selection length in whole seconds, truncated, and blank until the waveform is
         // initialized.
         this.durationLabel.setText(this.waveformView != null && this.waveformView.initialized
                 ? formatTime((int)this.waveformView.pixelsToSeconds(selectionLength)) : "");

         RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         // The start marker is placed 45 px left of its x and markerMargin from the top. The end
         // marker is placed 45 px right of its x and 2 px above the waveform's bottom edge.
         startParams.setMargins(startX - 45, this.markerMargin, -this.startMarker.getWidth(), -this.startMarker.getHeight());
         this.startMarker.setLayoutParams(startParams);
         RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         endParams.setMargins(endX + 45, this.waveformView.getMeasuredHeight() - this.endMarker.getHeight() - 2, -this.startMarker.getWidth(), -this.startMarker.getHeight());
         this.endMarker.setLayoutParams(endParams);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_user_music_trim);
      this.self = this;

      try {
         // The path comes from the extra "pos" and the heading from "name". Without extras the
         // exception is caught and the setup after this point is skipped, while the ad code below
         // still runs.
         Bundle extras = this.getIntent().getExtras();
         String musicPath = extras.getString("pos");
         String name = extras.getString("name");
         this.backView = this.findViewById(R.id.trim_back);
         TextView titleTextView = this.findViewById(R.id.trim_title);
         titleTextView.setText(name);
         this.progressSeekBar = this.findViewById(R.id.trim_seekbar);
         TextView musicSelectText = this.findViewById(R.id.trim_save);
         musicSelectText.setOnClickListener(new MusicTrimClickListener(this, 3));
         this.backView.setOnClickListener(new MusicTrimClickListener(this, 4));
         this.mediaPlayer = null;
         isPlaying = false;
         this.soundFile = null;
         this.isMarkerDragging = false;
         this.handler = new Handler();
         this.handler.postDelayed(this.progressRunnable, 100);

         findViewById(R.id.backbtn).setOnClickListener(new MusicTrimClickListener(this, 5));
         DisplayMetrics displayMetrics = new DisplayMetrics();
         this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         density = displayMetrics.density;
         // Converts 10 dp to pixels: a density of 2.0 gives 20.
         markerMargin = (int) (10 * density);

         timeText = this.findViewById(R.id.trim_time);
         // Both text views share one watcher.
         timeText.addTextChangedListener(textWatcher);
         durationLabel = this.findViewById(R.id.trim_duration);
         this.durationLabel.addTextChangedListener(this.textWatcher);

         playButton = findViewById(R.id.trim_play);
         playButton.setOnClickListener(this.endMarkerTouchListener);

         ImageView forwardButton = this.findViewById(R.id.trim_forward);
         forwardButton.setOnClickListener(this.playClickListener);
         ImageView rewindButton = this.findViewById(R.id.trim_rewind);
         rewindButton.setOnClickListener(this.startMarkerTouchListener);
         this.updatePlayButton();
         waveformView = this.findViewById(R.id.waveform);
         this.waveformView.setListener(this);
         this.maxOffset = 0;
         this.lastTouchedMarker = -1;
         this.touchedMarker = -1;
         if (this.soundFile != null) {
            waveformView.setSoundFile(this.soundFile);
            WaveformView view = waveformView;
            float scale = this.density;
            view.heightCache = null;
            view.density = scale;
            view.textPaint.setTextSize((int)(12.0F * scale));
            waveformView.invalidate();
            // maxOffset becomes the waveform length at the current zoom level.
            maxOffset = this.waveformView.zoomLengths[this.waveformView.zoomLevel];
         }

         this.startMarker = findViewById(R.id.startmarker);
         this.startMarker.setListener(this);
         this.startMarker.setAlpha(255);
         this.startMarker.setFocusable(true);
         this.startMarker.setFocusableInTouchMode(true);
         // Marker ids 0 and 1 tell the two markers apart.
         this.startMarker.setMarkerId(0);
         this.startMarkerVisible = true;
         this.endMarker = findViewById(R.id.endmarker);
         this.endMarker.setListener(this);
         this.endMarker.setAlpha(255);
         this.endMarker.setFocusable(true);
         this.endMarker.setFocusableInTouchMode(true);
         this.endMarker.setMarkerId(1);
         // Both markers start visible. updateMarkers hides them with alpha 0 when they scroll out
         // and flips these flags.
         this.endMarkerVisible = true;
         this.updateMarkers();
         this.musicPath = musicPath;
         this.startPlayback(-1);
         this.loadMusicFile(musicPath);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The ad request is made only when the consent check passes. Otherwise the placeholder is
      // hidden.
      if (ConsentManager.getInstance(this.getApplicationContext()).consentChecker.canRequestAds()) {
         AdLoaderBuilder builder = new AdLoaderBuilder(this, this.getString(R.string.native_ad_unit));
         builder.forNativeAd(new LoadCallback(this));
         builder.withAdListener(new AdVisibilityListener(0, this));
         AdLoader adLoader = builder.build();
         RequestOptionsBuilder config = new RequestOptionsBuilder();
         config.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
         RequestOptions request = new RequestOptions(config);
         // Flags are read only after ConfigKeys.init has run with the loader's context.
         Context context = adLoader.context;
         ConfigKeys.init(context);
         Boolean enabled = (Boolean) FeatureFlags.backgroundLoad.get();
         // The request is sent on this thread unless both flags are on, in which case it goes to
         // TaskExecutors.background. A RemoteException is not rethrown.
         if (!enabled) {
            try {
               adLoader.service.loadAd(RequestParcelFactory.create(context, request));
            } catch (RemoteException ignored) {
               ClientLog.logFailure();
            }
         } else {
            Object flagKey = ConfigKeys.BACKGROUND_AD_LOAD;
            enabled = (Boolean) FlagReader.instance.values.get(flagKey);
            if (!enabled) {
               try {
                  adLoader.service.loadAd(RequestParcelFactory.create(context, request));
               } catch (RemoteException ignored) {
                  ClientLog.logFailure();
               }
            } else {
               TaskExecutors.background.execute(new app.support.StepRunnable(adLoader, request, 12, false));
            }
         }
      } else {
         this.findViewById(R.id.ad_placeholder).setVisibility(View.GONE);
      }

   }

   @Override
   public final void onDestroy() {
      // The flag is cleared first, then every pending handler callback is removed, so no progress
      // or marker update runs after the views are gone.
      this.isDialogShowing = false;
      if (this.handler != null) {
         this.handler.removeCallbacksAndMessages(null);
      }
      // The dialog is dismissed before the window goes away so it is not leaked. The media player
      // is stopped only if it is playing, then released and set to null.
      if (this.progressDialog != null) {
         this.progressDialog.dismiss();
         this.progressDialog = null;
      }
      if(mediaPlayer != null) {
         if(mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
         }
         mediaPlayer.release();
         mediaPlayer = null;
      }
      if(this.nativeAd != null) {
         this.nativeAd.destroy();
      }
      super.onDestroy();
   }
}
