/*
 * Drives the music picker, the trim screen and the slideshow seconds-per-photo list under
 * Robolectric against real MP3 files. setUp generates three 10 s sine-wave MP3s with the ffmpeg
 * command line, serves their paths through a fake MediaStore provider, and makes ShadowMediaPlayer
 * report every source as 10 s long. Tests open screens, click views, drain the main looper while
 * background threads finish, and compare produced files against ffprobe measurements. The ffmpeg
 * and ffprobe binaries must be on the host's PATH for any test to run.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PhotoEntry;
import app.music.AudioHolder;
import app.music.MusicListFragment;
import app.ui.DurationViewHolder;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.MusicTrimActivity;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.utils.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import nl.changer.audiowife.AudioWife;
import sound.MediaProcessor;

/** Pick a song from the device, preview it, trim it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicTest {
    /** The device's MediaStore (the host's part): audio rows pointing at MP3 files the test made. */
    public static class Audio extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates sees the paths setUp fills;
         * setUp clears it so that empty entries added by one test don't leak into the next.
         */
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor's columns follow the caller's projection, so MusicLoader's DATA-only
            // query gets a one-column cursor.
            MatrixCursor c = new MatrixCursor(projection);
            for (String path : paths) {
                // With selection args only the row whose path equals the first argument is
                // returned; without them every path, including empty strings, becomes a row in
                // list order, whatever sort order was requested.
                if (args == null || args[0].equals(path)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // Every column other than DATA is null, so the tests expect titles and
                        // sizes derived from the files themselves.
                        row[i] = projection[i].equals(MediaStore.Audio.Media.DATA) ? path : null;
                    }
                    c.addRow(row);
                }
            }
            return c;
        }

        /**
         * Writes change nothing; the rows only change through the static paths list.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File dir;

    @Before
    public void setUp() throws Exception {
        // The generated songs go in a Music folder under the app's external files dir; mkdirs is
        // harmless when the folder already exists.
        dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Music");
        dir.mkdirs();
        Audio.paths.clear();
        for (String name : new String[] {"a_song.mp3", "b_song.mp3", "c_song.mp3"}) {
            // The songs are added in the order a, b, c, which is the order the row positions and
            // selection indexes in the tests rely on.
            Audio.paths.add(makeMp3(name, 10).getPath());
        }
        // Registering under MediaStore's authority routes queries on the audio content uri to
        // Audio.query.
        Robolectric.setupContentProvider(Audio.class, MediaStore.AUTHORITY);
        // the device's decoder knows every source as a 10 s song
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /**
     * Merging stderr into stdout and reading to the end before waitFor keeps the child from
     * blocking on a full pipe; the output is the assertion message if the exit code isn't 0.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l = r.readLine(); l != null; l = r.readLine()) {
                out.append(l).append('\n');
            }
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }

    private File makeMp3(String name, int seconds) throws Exception {
        File f = new File(dir, name);
        // A 440 Hz lavfi sine, stereo at 44.1 kHz and 128 kbit/s; -y overwrites files left by an
        // earlier test, and the .mp3 extension picks the output format.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-ac", "2", "-ar", "44100", "-b:a", "128k", f.getPath());
        return f;
    }

    private static double duration(File f) throws Exception {
        // nw=1:nk=1 prints only the value, with no section header or key, so trim() and
        // parseDouble give the length in seconds.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", f.getPath()).trim());
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, including those posted from
        // background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), draining the main looper each round so
     * posted results get handled; the final assertTrue fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MusicSelectActivity openPicker() {
        // setup() takes the activity through create, start, post-create, resume and visible;
        // idle() then runs the work it posted.
        MusicSelectActivity activity = Robolectric.buildActivity(MusicSelectActivity.class).setup().get();
        idle();
        return activity;
    }

    private static AudioHolder row(MusicSelectActivity activity, int position) {
        // Idles first so pending adapter updates are laid out before the lookup, which gives null
        // for a position that has no bound holder.
        idle();
        RecyclerView list = activity.findViewById(R.id.music_list);
        return (AudioHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static void drag(View marker, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // One down-move-up gesture, 10 ms apart at y 0, dispatched straight to the marker, so x is
        // in the marker's own coordinates and the move shifts it by to minus from.
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 0, 0));
    }

    private static MusicTrimActivity openTrim(String path) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicTrimActivity.class);
        // The trim screen reads the song path from pos and its display name from name, the same
        // extras the picker sends in choosingTrimsAndReturnsTheTrimmedSong.
        intent.putExtra("pos", path);
        intent.putExtra("name", new File(path).getName());
        return Robolectric.buildActivity(MusicTrimActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheDevicesSongs() throws Exception {
        MusicSelectActivity activity = openPicker();
        // All three provider rows reach both the list adapter and the app-wide audio list.
        assertEquals(3, MusicListFragment.adapter.getItemCount());
        assertEquals(3, MyApplication.audioList.size());
        AudioHolder first = row(activity, 0);
        assertEquals("a_song.mp3", first.titleText.getText().toString());
        // The size text is the file's length integer-divided by 1024, e.g. a 160,000-byte file
        // shows 156 KB.
        assertEquals((new File(Audio.paths.get(0)).length() / 1024) + " KB", first.sizeText.getText().toString());
        // Nothing is playing yet, so no row shows its playing layout and the player panel stays
        // hidden.
        assertEquals(View.GONE, first.playingLayout.getVisibility());
        assertEquals(View.GONE, activity.leftPanel.getVisibility());
    }

    @Test
    public void tapPlaysAndNextPreviousStep() throws Exception {
        MusicSelectActivity activity = openPicker();
        // Tapping row 1 selects b_song and starts playback; only that row then shows its playing
        // layout.
        row(activity, 1).rowLayout.performClick();
        idle();
        assertEquals(1, MyApplication.selectedMusicIndex);
        assertEquals(View.VISIBLE, row(activity, 1).playingLayout.getVisibility());
        assertEquals(View.GONE, row(activity, 0).playingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.leftPanel.getVisibility());
        assertTrue(AudioWife.getInstance().mediaPlayer.isPlaying());
        assertEquals("b_song.mp3", MusicSelectActivity.musicNameView.getText().toString());

        activity.nextView.performClick();
        idle();
        assertEquals(2, MyApplication.selectedMusicIndex);
        assertEquals(Audio.paths.get(2), activity.selectedPath);
        assertTrue(AudioWife.getInstance().mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, row(activity, 2).playingLayout.getVisibility());

        // At the last row next does nothing: the index stays 2 and does not wrap to 0.
        activity.nextView.performClick();
        assertEquals(2, MyApplication.selectedMusicIndex);

        // Two previous steps go 2, 1, 0.
        activity.prevView.performClick();
        activity.prevView.performClick();
        idle();
        assertEquals(0, MyApplication.selectedMusicIndex);
        assertEquals("a_song.mp3", MusicSelectActivity.musicNameView.getText().toString());
    }

    @Test
    public void nextAndPreviousSkipAnEmptyEntry() throws Exception {
        // rows without a file path: first, between a and b, and last
        Audio.paths.add(0, "");
        // The list is now empty, a, empty, b, c, empty, so a is at index 1, b at 3 and c at 4.
        Audio.paths.add(2, "");
        Audio.paths.add("");
        MusicSelectActivity activity = openPicker();
        row(activity, 1).rowLayout.performClick();
        // Previous from a would reach only the empty row 0, so the index stays 1.
        activity.prevView.performClick();
        assertEquals(1, MyApplication.selectedMusicIndex);

        // Next from 1 skips empty row 2 and lands on b at 3.
        activity.nextView.performClick();
        idle();
        assertEquals(3, MyApplication.selectedMusicIndex);
        assertEquals("b_song.mp3", MusicSelectActivity.musicNameView.getText().toString());
        assertEquals(View.VISIBLE, row(activity, 3).playingLayout.getVisibility());
        // The first next reaches c at 4; the second would find only empty row 5, so the index
        // stays 4.
        activity.nextView.performClick();
        activity.nextView.performClick();
        assertEquals(4, MyApplication.selectedMusicIndex);
        assertEquals("c_song.mp3", MusicSelectActivity.musicNameView.getText().toString());

        // Back from 4 goes to 3, then to 1, skipping empty row 2.
        activity.prevView.performClick();
        activity.prevView.performClick();
        assertEquals(1, MyApplication.selectedMusicIndex);
        assertEquals("a_song.mp3", MusicSelectActivity.musicNameView.getText().toString());
    }

    @Test
    public void backReturnsNothingChosen() {
        MusicSelectActivity activity = openPicker();
        activity.findViewById(R.id.backbtn).performClick();
        // The picker answers with result code 101, and the boolean result extra, false here, says
        // whether a song was chosen.
        assertEquals(101, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("result", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingTrimsAndReturnsTheTrimmedSong() throws Exception {
        MusicSelectActivity picker = openPicker();
        // Choosing before any row is selected only shows a toast and opens nothing.
        picker.rightPanel.performClick();
        assertEquals("Please Select Audio File", ShadowToast.getTextOfLatestToast());

        row(picker, 0).rowLayout.performClick();
        picker.rightPanel.performClick();
        // The trim screen is started for a result and carries the selected row's path and file
        // name.
        Intent trimIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MusicTrimActivity.class.getName(), trimIntent.getComponent().getClassName());
        assertEquals(Audio.paths.get(0), trimIntent.getStringExtra("pos"));
        assertEquals("a_song.mp3", trimIntent.getStringExtra("name"));

        MusicTrimActivity trim = Robolectric.buildActivity(MusicTrimActivity.class, trimIntent).setup().get();
        // Waits until the waveform is set up; the selection then spans the whole song, with
        // endOffset at maxOffset.
        waitFor(() -> trim.waveformView.initialized);
        assertEquals(trim.maxOffset, trim.endOffset);
        // start marker from 0 s to 3 s moves the whole selection, then the end marker back to 8 s
        drag(trim.startMarker, 0, trim.waveformView.millisecsToPixels(3000));
        // The end marker's x is relative to the marker, which sits at the current endOffset, so
        // moving to pixels(8000) minus endOffset puts it at 8 s wherever the first drag left it.
        drag(trim.endMarker, 0, trim.waveformView.millisecsToPixels(8000) - trim.endOffset);
        assertEquals(trim.waveformView.millisecsToPixels(3000), trim.startOffset);
        assertEquals(trim.waveformView.millisecsToPixels(8000), trim.endOffset);

        // Clicking the view with this id starts the trim; waitFor gives the work up to about 5 s
        // to finish the screen.
        trim.findViewById(2131296463).performClick();
        waitFor(trim::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
        File trimmed = new File(MyApplication.instance.selectedMusic.path);
        assertTrue(trimmed.getName().endsWith(".mp3"));
        // 3 s to 8 s leaves 5 s, checked by ffprobe within 0.05 s and by the stored duration
        // within 50 ms; an MP3 frame of 1152 samples at 44.1 kHz is about 26 ms, so the cut can't
        // be exact.
        assertEquals(5.0, duration(trimmed), 0.05);
        assertEquals(5000, MyApplication.instance.selectedMusic.duration, 50);

        // Handing the trim screen's RESULT_OK back to the picker makes it finish with code 101 and
        // result true.
        shadowOf(picker).receiveResult(trimIntent, Activity.RESULT_OK, null);
        assertEquals(101, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("result", false));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void trimScreenPlaysTheSelection() throws Exception {
        MusicTrimActivity trim = openTrim(Audio.paths.get(1));
        // Waits for both the waveform and the player that FileLoadThread prepares on its own
        // thread.
        waitFor(() -> trim.waveformView.initialized && trim.mediaPlayer != null);
        // The title drops the .mp3 extension, and the label shows the 10 s length as mm:ss.
        assertEquals("b_song", trim.getTitle().toString());
        assertEquals("00:10", trim.durationLabel.getText().toString());
        View play = trim.findViewById(2131296832);
        // With the full selection, the first click plays from 0 ms to the end marker's time; a
        // second click clears both the flag and the player's playing state.
        play.performClick();
        assertTrue(trim.isPlaying);
        assertTrue(trim.mediaPlayer.isPlaying());
        assertEquals(0, trim.playStartMs);
        assertEquals(trim.waveformView.pixelsToMillisecs(trim.maxOffset), trim.playEndMs);
        play.performClick();
        assertFalse(trim.isPlaying);
        assertFalse(trim.mediaPlayer.isPlaying());
    }

    @Test
    public void trimScreenRejectsANonMp3Song() throws Exception {
        File wav = new File(dir, "voice.wav");
        // A 2 s WAV tone, for which the screen is expected to show an error dialog in place of a
        // waveform.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=2", wav.getPath());
        MusicTrimActivity trim = openTrim(wav.getPath());
        // The progress dialog is the first alert shown, so waiting until the latest alert is a
        // different one catches the error dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != trim.progressDialog);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Only MP3 songs can be trimmed.", shadowOf(dialog).getMessage().toString());
        // The screen sets no result of its own, so the code stays RESULT_CANCELED; only confirming
        // the dialog finishes it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trim).getResultCode());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(trim.isFinishing());
    }

    @Test
    public void framesAreParsedAndARangeIsWritten() throws Exception {
        // The callback returns true so reading goes on; at 44.1 kHz with 1152-sample frames, 10 s
        // is about 383 frames.
        MediaProcessor mp3 = MediaProcessor.create(Audio.paths.get(2), fraction -> true);
        assertEquals(44100, mp3.getSampleRate());
        assertEquals(1152, mp3.getSamplesPerFrame());
        // Frames times 1152 / 44100 must match ffprobe's length within 0.03 s, about one frame.
        assertEquals(duration(new File(Audio.paths.get(2))), mp3.getNumFrames() * 1152 / 44100.0, 0.03);
        assertTrue(mp3.getFrameGains()[mp3.getNumFrames() / 2] > 0);
        // Asking for an offset past the last frame gives -1.
        assertEquals(-1, mp3.getByteOffset(mp3.getNumFrames() + 1));

        File out = new File(dir, "part.mp3");
        // writeSegment takes a start frame and a frame count, here frames 100 to 249, and the
        // output size must equal the byte span between those two frame offsets.
        mp3.writeSegment(out, 100, 150);
        assertEquals(mp3.getByteOffset(250) - mp3.getByteOffset(100), out.length());
        // 150 frames are 150 × 1152 / 44100, about 3.92 s.
        assertEquals(150 * 1152 / 44100.0, duration(out), 0.03);
        // Parsing the output again with a null callback finds exactly 150 frames, so no partial
        // frame was written.
        assertEquals(150, MediaProcessor.create(out.getPath(), null).getNumFrames());

        // joint stereo, both channels alike: loud and quiet seconds in turn still read apart
        File same = new File(dir, "same.mp3");
        // The volume is 1 while t mod 2 is below 1 and 0.05 otherwise, so seconds 0 and 2 are loud
        // and seconds 1 and 3 quiet.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=f=440:d=4", "-af",
                "volume='if(lt(mod(t,2),1),1,0.05)':eval=frame", "-ac", "2", "-c:a", "libmp3lame", "-b:a", "32k",
                same.getPath());
        int[] gains = MediaProcessor.create(same.getPath(), null).getFrameGains();
        int loud = 19, quiet = 57; // half a second in, and a second after
        // Frame 19 starts at 19 × 1152 / 44100, about 0.50 s (loud), and frame 57 at about 1.49 s
        // (quiet).
        assertTrue(gains[loud] + " > " + gains[quiet], gains[loud] > gains[quiet]);
    }

    @Test
    public void secondsPerPhotoIsChosenInThePreview() throws Exception {
        // selectedImages is static, so it is cleared before two 64-pixel solid-color PNGs are
        // added as the slideshow's photos.
        MyApplication.selectedImages.clear();
        for (int color : new int[] {Color.RED, Color.BLUE}) {
            File png = new File(dir, "photo" + color + ".png");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PhotoEntry photo = new PhotoEntry();
            photo.imagePath = png.getPath();
            MyApplication.selectedImages.add(photo);
        }
        VideoPhotoActivity activity = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        RecyclerView list = activity.themeList;
        // The holder is created and bound by hand for position 4, so the test does not depend on
        // the list's layout.
        DurationViewHolder holder = (DurationViewHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 4);
        // The holder bound at position 4 is labelled 3.0 Second and starts unchecked.
        assertEquals("3.0 Second", holder.checkedLabel.getText().toString());
        assertFalse(holder.checkedLabel.isChecked());
        holder.checkedLabel.performClick();
        // The click stores 3.0 both on the activity and in the app-wide secondsPerImage.
        assertEquals(3.0f, activity.secondsPerPhoto, 0);
        assertEquals(3.0f, MyApplication.instance.secondsPerImage, 0);
        // Binding the same position again shows the stored choice as checked.
        list.getAdapter().bindViewHolder(holder, 4);
        assertTrue(holder.checkedLabel.isChecked());
    }
}
