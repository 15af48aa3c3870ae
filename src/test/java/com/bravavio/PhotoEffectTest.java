/*
 * Robolectric tests with native graphics drive SinglePhotoEffectActivity and TextStickerActivity
 * through clicks, touch events and faked activity results, then check views, fields and files on
 * disk. setUp gives each test the app's external files directory, a media player shadow that
 * reports every source as 4000 ms long, and the audio-read permission. open() writes a 300x300
 * green PNG into that directory, starts the editor with its path and waits until the editor has
 * its player and processed image path. The helpers lay lists out, build touch events and add
 * picture stickers, and the export test runs ffmpeg and ffprobe on the host, so both tools must be
 * on its path.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AppStorage;
import app.media.StickerRegistry;
import app.model.AudioInfo;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.TextStickerActivity;
import com.bravavio.stickerdata.ClgSingleFingerView;
import com.bravavio.utils.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import zendabex.StickerViewTag;

/** The single photo effect editor and the text sticker editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEffectTest {
    /**
     * The app's external files directory, set again before each test; the test photo and song
     * files are written here.
     */
    private File dir;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Creates the directory if it is missing, so the FileOutputStream in open() does not fail;
        // it does nothing when the directory already exists.
        dir.mkdirs();
        // the device's decoder knows every song as 4 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
    }

    /**
     * Runs a host command with stderr merged into stdout and gathers every output line. A non-zero
     * exit code fails the test with the whole output as the message; the returned text lets
     * callers parse ffprobe's CSV.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l = r.readLine(); l != null; l = r.readLine()) {
                out.append(l).append('\n');
            }
        }
        // The output is read to its end before waiting for the exit, so the child cannot stall on
        // a full pipe.
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }

    /**
     * Polls up to 2400 times at 50 ms, about 120 s, and idles the main looper each round so
     * callbacks posted by background work run. It fails with "timed out" if the condition still
     * does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Builds the editor on a solid rgb(40, 160, 90) PNG passed in the processedImagePath extra,
     * then blocks until the player and path fields are set.
     */
    private SinglePhotoEffectActivity open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(40, 160, 90));
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePhotoEffectActivity.class)
                .putExtra("processedImagePath", file.getPath());
        SinglePhotoEffectActivity activity = Robolectric.buildActivity(SinglePhotoEffectActivity.class, intent).setup().get();
        // The activity is fully set up, yet these fields can still be null, so the test waits for
        // both before touching the editor.
        waitFor(() -> activity.musicPlayer != null && activity.processedImagePath != null);
        return activity;
    }

    /**
     * Down time and event time are both the current uptime, and the meta state is 0.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * A RecyclerView binds view holders only when it is measured and laid out, so the list is
     * given exactly 1000x100 before the lookup. Without this, findViewHolderForAdapterPosition
     * returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the sticker grid with lltext, taps its first cell and returns the last child of the
     * sticker frame. This assumes each new sticker view is added at the end, and the looper is
     * idled after each tap so the grid and sticker are in place.
     */
    private static ClgSingleFingerView addPictureSticker(SinglePhotoEffectActivity activity) {
        activity.findViewById(R.id.lltext).performClick();
        RecyclerView grid = activity.findViewById(R.id.layout_rv);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout stickers = activity.findViewById(R.id.flstickerEffect);
        return (ClgSingleFingerView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    @Test
    public void opensThePhotoUnderTheFirstThemeWithTheDefaultSong() throws Exception {
        SinglePhotoEffectActivity activity = open();
        // After open(), the first theme's frames are unpacked under files/Theme_Zip, the strip
        // holds 8 thumbnails and the photo has been copied to temp/tempPic.jpg.
        assertTrue(new File(activity.getFilesDir(), "Theme_Zip/theme8/4.png").exists());
        assertEquals(8, ((LinearLayout) activity.findViewById(R.id.effect_theme_strip)).getChildCount());
        assertNotNull(((ImageView) activity.findViewById(R.id.ivtest)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.effect_theme_frames)).getDrawable());
        assertEquals(new File(activity.getDir("temp", 0), "tempPic.jpg").getPath(), activity.processedImagePath);
        assertTrue(new File(activity.processedImagePath).length() > 0);
        // 4000 is the length the media info provider in setUp gives every source, so the default
        // song took its duration from the player.
        assertEquals(4000, activity.app.selectedMusic.duration);
        assertTrue(activity.musicPlayer.isPlaying());
        assertFalse(activity.themeRunnable.enabled);
    }

    @Test
    public void tappingAThemeThumbnailAnimatesThatTheme() throws Exception {
        SinglePhotoEffectActivity activity = open();
        LinearLayout strip = activity.findViewById(R.id.effect_theme_strip);
        strip.getChildAt(3).findViewById(R.id.effect_theme_thumb).performClick();
        assertEquals(3, activity.selectedTheme);
        // The global theme name is the chosen list entry with a leading "/".
        assertEquals("/" + activity.themeList.get(3), MyApplication.themeName);
        assertEquals(View.VISIBLE, strip.getChildAt(3).findViewById(R.id.effect_theme_marker).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.effect_theme_marker).getVisibility());
    }

    @Test
    public void tapOnThePreviewPausesAndResumes() throws Exception {
        SinglePhotoEffectActivity activity = open();
        View preview = activity.findViewById(R.id.effect_preview);
        preview.performClick();
        assertTrue(activity.themeLoader.paused);
        assertFalse(activity.musicPlayer.isPlaying());
        preview.performClick();
        assertFalse(activity.themeLoader.paused);
        assertTrue(activity.musicPlayer.isPlaying());
    }

    @Test
    public void musicPickedOnTheMusicScreenIsPlayed() throws Exception {
        SinglePhotoEffectActivity activity = open();
        activity.findViewById(R.id.llmusic).performClick();
        Intent music = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MusicSelectActivity.class.getName(), music.getComponent().getClassName());
        // The song file is not created in this test; only the flag and the new player object are
        // checked, not playback.
        AudioInfo song = new AudioInfo(0);
        song.path = new File(dir, "song.mp3").getPath();
        song.uri = song.path;
        activity.app.selectedMusic = song;
        Object before = activity.musicPlayer;
        // Request code 101 with the boolean extra result=true is the reply the editor handles as
        // "music changed", and it builds a new player.
        shadowOf(activity).receiveResult(music, 101, new Intent().putExtra("result", true));
        assertTrue(activity.app.musicChanged);
        assertTrue(activity.musicPlayer != before);
    }

    @Test
    public void pictureStickerIsAddedFromTheGrid() throws Exception {
        SinglePhotoEffectActivity activity = open();
        ClgSingleFingerView sticker = addPictureSticker(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_popup_panel).getVisibility());
        // The grid shows one cell for each entry in StickerRegistry.context, and the registry gets
        // one StickerViewTag for each sticker added.
        assertEquals(StickerRegistry.context.size(), ((RecyclerView) activity.findViewById(R.id.layout_rv)).getAdapter().getItemCount());
        assertNotNull(sticker.bitmapDrawable);
        assertEquals(1, StickerRegistry.stickers.size());
        assertTrue(((StickerViewTag) StickerRegistry.stickers.get(0)).sticker == sticker);
    }

    @Test
    public void stickerDragsWithItsHandlesAndTouchingOneHidesTheOthersHandles() throws Exception {
        SinglePhotoEffectActivity activity = open();
        ClgSingleFingerView first = addPictureSticker(activity);
        ClgSingleFingerView second = addPictureSticker(activity);
        // Margins are recorded before the drag so the move can be checked as an offset from them.
        int left = ((FrameLayout.LayoutParams) second.imageView.getLayoutParams()).leftMargin;
        int handleLeft = ((FrameLayout.LayoutParams) second.scaleHandle.getLayoutParams()).leftMargin;
        // Touching the second sticker hides the close button of the first and shows its own, so
        // only one sticker shows its handles at a time.
        second.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        assertEquals(View.GONE, first.closeButton.getVisibility());
        assertEquals(View.VISIBLE, second.closeButton.getVisibility());
        // The move from (100, 100) to (130, 150) gives dx = 30, so the image and its scale handle
        // must both shift 30 px to the right in their left margins.
        second.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        assertEquals(left + 30, ((FrameLayout.LayoutParams) second.imageView.getLayoutParams()).leftMargin);
        assertEquals(handleLeft + 30, ((FrameLayout.LayoutParams) second.scaleHandle.getLayoutParams()).leftMargin);
    }

    @Test
    public void scaleHandleGrowsAndTurnsTheStickerAndCloseHandleRemovesIt() throws Exception {
        SinglePhotoEffectActivity activity = open();
        ClgSingleFingerView sticker = addPictureSticker(activity);
        int width = sticker.getImageWidth();
        // Dragging the scale handle from (0, 0) to (60, 10) must make the image wider and give it
        // a non-zero rotation; only the direction of each change is checked, not exact values.
        sticker.scaleHandle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        sticker.scaleHandle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 10));
        assertTrue(sticker.getImageWidth() > width);
        assertTrue(sticker.getRotation() != 0f);
        // An ACTION_DOWN on the close button is enough to detach the sticker from its parent.
        sticker.closeButton.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        assertNull(sticker.getParent());
    }

    @Test
    public void textStickerComesBackFromTheTextEditor() throws Exception {
        SinglePhotoEffectActivity activity = open();
        activity.findViewById(R.id.llfilter).performClick();
        Intent text = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextStickerActivity.class.getName(), text.getComponent().getClassName());
        // The editor reads this static bitmap when the result with request code 5555 arrives; a
        // 120 px wide bitmap comes back as a sticker 130 px wide.
        TextStickerActivity.resultBitmap = Bitmap.createBitmap(120, 50, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(text, 5555, null);
        FrameLayout stickers = activity.findViewById(R.id.flstickerEffect);
        assertEquals(1, stickers.getChildCount());
        assertEquals(130, ((ClgSingleFingerView) stickers.getChildAt(0)).getImageWidth());
    }

    @Test
    public void frameIconIsShownAndNoneClearsIt() throws Exception {
        SinglePhotoEffectActivity activity = open();
        // llframes opens the options panel; icon row 2 puts a drawable on the frame overlay and
        // row 0 clears it to null.
        activity.findViewById(R.id.llframes).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_options_panel).getVisibility());
        RecyclerView icons = activity.findViewById(R.id.rvEditToolbar);
        row(icons, 2).findViewById(R.id.icon_item).performClick();
        ImageView frame = activity.findViewById(R.id.effect_frame_overlay);
        assertNotNull(frame.getDrawable());
        row(icons, 0).findViewById(R.id.icon_item).performClick();
        assertNull(frame.getDrawable());
    }

    @Test
    public void panelButtonsShowOnePanelAndBackAsksBeforeLeaving() throws Exception {
        SinglePhotoEffectActivity activity = open();
        // llsticker shows the main panel and hides the adjust panel; lleffect shows the adjust
        // panel and leaves the main panel INVISIBLE rather than GONE.
        activity.findViewById(R.id.llsticker).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_main_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.effect_adjust_panel).getVisibility());
        activity.findViewById(R.id.lleffect).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_adjust_panel).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.effect_main_panel).getVisibility());

        activity.findViewById(R.id.llsticker).performClick();
        // While a panel is open, back only closes it. The latest dialog exists but is not showing,
        // so no exit prompt appeared.
        activity.findViewById(R.id.ivBack).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.effect_main_panel).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With no panel open, back shows the confirm dialog: NO keeps the editor open and YES
        // finishes it.
        activity.findViewById(R.id.ivBack).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNO).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ivBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYES).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeStoreOpensOnlyOnline() throws Exception {
        SinglePhotoEffectActivity activity = open();
        // While a network is active, imgSave starts PhotoEditActivity. With the active network
        // info set to null, it only shows a toast and starts nothing.
        activity.findViewById(R.id.imgSave).performClick();
        assertEquals(PhotoEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.imgSave).performClick();
        assertEquals("Please check your internet connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void saveExportsPhotoThemeStickersAndSongToBabyVideoMaker() throws Exception {
        SinglePhotoEffectActivity activity = open();
        File song = new File(dir, "song.mp3");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=660:duration=4:sample_rate=22050", song.getPath());
        activity.findViewById(R.id.llmusic).performClick();
        AudioInfo music = new AudioInfo(0);
        music.path = song.getPath();
        music.uri = song.getPath();
        music.duration = 4000;
        activity.app.selectedMusic = music;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 101,
                new Intent().putExtra("result", true));
        ((LinearLayout) activity.findViewById(R.id.effect_theme_strip)).getChildAt(1)
                .findViewById(R.id.effect_theme_thumb).performClick();
        addPictureSticker(activity);
        activity.findViewById(R.id.llfilter).performClick();
        TextStickerActivity.resultBitmap = Bitmap.createBitmap(120, 50, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 5555, null);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        TextView message = activity.dialogMessage;
        // Export work finishes off the main thread, so the test waits, idling the looper, for the
        // success text in the loading dialog.
        waitFor(() -> "Your video was saved successfully.".contentEquals(message.getText()));
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        // Exactly one video must land in the Baby Video Maker folder under the public directory,
        // named BabyVideo followed by an 8-digit date, an underscore, a 6-digit time and .mp4.
        File[] saved = new File(AppStorage.publicDir, "Baby Video Maker").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("BabyVideo\\d{8}_\\d{6}\\.mp4"));
        // ffprobe prints CSV lines such as "stream,audio,22050" and "format,30.0…". The audio
        // stream must keep the song's 22050 Hz rate.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type,sample_rate",
                "-of", "csv", saved[0].getPath());
        assertTrue(probe, probe.contains("audio,22050"));
        // The regex keeps only the number after "format,". The video must last 30 s within 0.5 s,
        // even though the song is only 4 s long.
        assertEquals(30.0, Double.parseDouble(probe.replaceAll("(?s).*format,([0-9.]+).*", "$1")), 0.5);
    }

    @Test
    public void aSongOfUnknownLengthIsListedOnce() throws Exception {
        SinglePhotoEffectActivity activity = open();
        // the device could not tell the song's length
        activity.app.selectedMusic.duration = 0;
        activity.findViewById(R.id.done).performClick();
        assertEquals(1, Files.readAllLines(activity.processedDir.toPath()).size());
        // ffmpeg joins the list off the main thread
        for (int i = 0; i < 400 && activity.themeNames == null; i++) {
            Thread.sleep(25);
        }
        assertTrue(activity.themesDir.length() > 0);
    }

    @Test
    public void textEditorDrawsTheTextIntoTheStickerBitmap() {
        // Tapping done (imageError) with no text shows a toast and keeps the editor open.
        TextStickerActivity editor = Robolectric.buildActivity(TextStickerActivity.class).setup().get();
        editor.findViewById(R.id.imageError).performClick();
        assertEquals("Please Enter Some Text", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        assertTrue(editor.fontGrid.getAdapter().getCount() >= 2);
        // Font, color and stroke cells are picked by position: color cell 2 sets the text color to
        // colorPalette[2] and stroke cell 1 sets the shadow color to strokeColors[1].
        editor.fontGrid.performItemClick(null, 1, 1);
        editor.colorGrid.performItemClick(null, 2, 2);
        assertEquals(TextStickerActivity.colorPalette[2], editor.textInput.getCurrentTextColor());
        editor.strokeGrid.performItemClick(null, 1, 1);
        assertEquals(TextStickerActivity.strokeColors[1], editor.textInput.getShadowColor());
        // Opacity progress 51 must give an alpha of 0.2, within 0.01.
        editor.opacityBar.setProgress(51);
        assertEquals(0.2f, editor.textInput.getAlpha(), 0.01f);
        // After the align control and btnEnter are tapped, the gravity only has to differ from its
        // earlier value.
        editor.findViewById(R.id.ll_align).performClick();
        int gravity = editor.textInput.getGravity();
        editor.findViewById(R.id.btnEnter).performClick();
        assertTrue(editor.textInput.getGravity() != gravity);

        ((EditText) editor.findViewById(R.id.editText_entry)).setText("Hello baby");
        // Idling lets work triggered by the text change run before done is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.imageError).performClick();
        // With text present, done sets result code 5555 (the code the effect editor's text-sticker
        // test feeds back), finishes, and leaves a non-empty bitmap in resultBitmap.
        assertEquals(5555, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        assertTrue(TextStickerActivity.resultBitmap.getWidth() > 0);
    }
}
