/*
 * Drives VideoEffectActivity under Robolectric with native graphics, using a real MP4 that the
 * command-line ffmpeg builds in the app's external files folder. Results are checked with ffprobe,
 * so both tools must be on the PATH. Each test calls open, which sets the static ads flag, builds
 * and sets up the activity with the clip's path in the intent, then polls until the video view
 * exists; tearDown puts the flag back to false. Background work is awaited with waitFor, which
 * sleeps and drains the main looper in turns, and the finished files are read back through run and
 * corner.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AppStorage;
import app.model.AudioInfo;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.SavedVideoActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.TextStickerActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.stickerdata.ClgSingleFingerView;
import com.bravavio.utils.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The video effect screen on an MP4 made with ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEffectTest {
    /**
     * Folder for the generated clip, song and frame dump; clip.mp4 and corner.raw are overwritten
     * on each use.
     */
    private File dir;
    /**
     * Kept so a test can drive the later lifecycle steps, as the music test does with pause, stop
     * and destroy.
     */
    private ActivityController<VideoEffectActivity> screen;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // mkdirs makes sure the folder exists before ffmpeg writes into it; its result is ignored
        // when the folder is already there.
        dir.mkdirs();
        // the device's decoder knows every file as a 4 s clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    @After
    public void tearDown() {
        // adsEnabled is static, so the value set by open would otherwise carry into the next test.
        StartActivity.adsEnabled = Boolean.FALSE;
    }

    /**
     * Runs a command with stderr merged into stdout and gathers all of its output. It fails the
     * test, with that output as the message, unless the exit code is 0; otherwise the output is
     * returned for assertions.
     */
    private static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        // The output is drained before waitFor so that a chatty process cannot stall on a full
        // pipe.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l = r.readLine(); l != null; l = r.readLine()) {
                out.append(l).append('\n');
            }
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }

    private File makeVideo() throws Exception {
        File f = new File(dir, "clip.mp4");
        // A 4 s 320x240 test pattern at 25 fps with a 440 Hz tone, encoded as H.264 in yuv420p
        // plus AAC; its length matches the 4000 ms the media player shadow reports.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=4",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=4", "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-c:a", "aac", f.getPath());
        return f;
    }

    /**
     * Polls up to 1200 times at 50 ms, about a minute, idling the main looper each round so that
     * work posted there by background threads runs; the final check fails with a timeout message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * outside true turns the ads flag off and false turns it on; it is set before setup() runs the
     * activity's create, start and resume.
     */
    private VideoEffectActivity open(boolean outside) throws Exception {
        StartActivity.adsEnabled = !outside;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEffectActivity.class)
                .putExtra("path", makeVideo().getPath());
        screen = Robolectric.buildActivity(VideoEffectActivity.class, intent).setup();
        VideoEffectActivity activity = screen.get();
        // The video view may be assigned only after background work, so it is polled for rather
        // than read at once.
        waitFor(() -> activity.videoView != null);
        return activity;
    }

    @Test
    public void outsideVideoIsSquaredIntoTheCacheAndPreviewedUnderThemeFrames() throws Exception {
        VideoEffectActivity activity = open(true);
        File temp = new File(activity.outputPath);
        assertEquals(".Tempvideos", temp.getParentFile().getName());
        // ffprobe's csv line for the video stream reads stream,720,720, so the 320x240 source came
        // out 720x720.
        assertTrue(run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv", temp.getPath())
                .contains("720,720"));
        assertFalse(activity.progressDialog.isShowing());
        // The theme frames must have been unpacked under Theme_Zip in the app's files folder.
        assertTrue(new File(activity.getFilesDir(), "Theme_Zip/theme8/4.png").exists());
        // One thumbnail per theme, eight in the strip.
        assertEquals(8, ((LinearLayout) activity.findViewById(R.id.theme_linear)).getChildCount());
        assertNotNull(((ImageView) activity.findViewById(R.id.v_frame)).getDrawable());
    }

    @Test
    public void tapOnThePreviewPausesAndResumes() throws Exception {
        VideoEffectActivity activity = open(false);
        View overlay = activity.findViewById(R.id.over_frame);
        // Each click toggles: the first shows the overlay and pauses the thumbnail loader, the
        // second hides it and resumes.
        activity.findViewById(R.id.edited_layout).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(activity.thumbnailLoader.paused);
        activity.findViewById(R.id.edited_layout).performClick();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertFalse(activity.thumbnailLoader.paused);
    }

    @Test
    public void tappingAThemeThumbnailSelectsIt() throws Exception {
        VideoEffectActivity activity = open(false);
        LinearLayout strip = activity.findViewById(R.id.theme_linear);
        strip.getChildAt(4).findViewById(R.id.theme_t_img).performClick();
        // The selected theme is stored with a leading slash, and only the tapped item shows its
        // check mark.
        assertEquals("/" + activity.themeNames.get(4), MyApplication.currentTheme);
        assertEquals(View.VISIBLE, strip.getChildAt(4).findViewById(R.id.check_iv).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(1).findViewById(R.id.check_iv).getVisibility());
    }

    /**
     * Without a measure and layout pass the RecyclerView binds no holders, and
     * findViewHolderForAdapterPosition would give null; the 2000 by 100 pixel pass gives room for
     * the positions used here.
     */
    private static View icon(RecyclerView icons, int position) {
        icons.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        icons.layout(0, 0, 2000, 100);
        return icons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.icon_item);
    }

    @Test
    public void frameIconTextStickerAndMusicAreAdded() throws Exception {
        VideoEffectActivity activity = open(false);
        activity.findViewById(R.id.effect).performClick();
        RecyclerView icons = activity.findViewById(R.id.rvEffects);
        // Icon 2 puts a picture in the selected-icon view, and icon 0 clears it.
        icon(icons, 2).performClick();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_selectIcon)).getDrawable());
        icon(icons, 0).performClick();
        assertNull(((ImageView) activity.findViewById(R.id.iv_selectIcon)).getDrawable());

        activity.findViewById(R.id.text).performClick();
        // getNextStartedActivityForResult removes the queued request, so later calls see the next
        // one.
        Intent sticker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextStickerActivity.class.getName(), sticker.getComponent().getClassName());
        // The sticker screen hands its picture over through this static field, which the activity
        // reads when the result arrives.
        TextStickerActivity.resultBitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        // receiveResult looks up the request code from the started intent; 5555 is the result
        // code.
        shadowOf(activity).receiveResult(sticker, 5555, null);
        FrameLayout stickers = activity.findViewById(R.id.sticker_layout);
        assertTrue(stickers.getChildAt(0) instanceof ClgSingleFingerView);

        activity.findViewById(R.id.music).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sub_menulayout).getVisibility());
        activity.findViewById(R.id.lblAdd).performClick();
        Intent music = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MusicSelectActivity.class.getName(), music.getComponent().getClassName());
        // what the trim screen leaves behind before it answers 101
        AudioInfo song = new AudioInfo(0);
        // The clip serves as the song because it has an AAC track; makeVideo rewrites clip.mp4 in
        // place.
        song.path = makeVideo().getPath();
        activity.app.selectedMusic = song;
        shadowOf(activity).receiveResult(music, 101, new Intent().putExtra("result", true));
        assertTrue(activity.app.musicSelected);
        assertNotNull(activity.previewPlayer);
        assertEquals(View.GONE, activity.findViewById(R.id.sub_menulayout).getVisibility());

        // a second song replaces the first player, and leaving releases the second
        MediaPlayer first = activity.previewPlayer;
        activity.findViewById(R.id.lblAdd).performClick();
        // An empty result intent is enough here to swap in a new player.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 101, new Intent());
        // State END means the first shadow player was released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = activity.previewPlayer;
        // Running the rest of the lifecycle must release the current player too.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void saveRendersThemeIconSongAndOverlayIntoBabyVideoMaker() throws Exception {
        VideoEffectActivity activity = open(false);
        // Picks the icon by its resource directly instead of through the list.
        activity.onSelected(R.drawable.veffect_icon);
        File song = new File(dir, "song.mp3");
        // A 2 s tone at 22050 Hz, so its sample rate tells it apart from the clip's audio.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=880:duration=2:sample_rate=22050", song.getPath());
        AudioInfo music = new AudioInfo(0);
        music.path = song.getPath();
        activity.app.selectedMusic = music;
        // The music result is fed without opening the music submenu first.
        activity.findViewById(R.id.lblAdd).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 101, new Intent());

        activity.findViewById(R.id.effect_menu).performClick();
        // The loading dialog is up as soon as the click returns, before the render ends.
        assertTrue(activity.loadingDialog.isShowing());
        waitFor(() -> !activity.loadingDialog.isShowing());
        Intent share = shadowOf(activity).getNextStartedActivity();
        // the music picker was started before
        while (!ShareVideoActivity.class.getName().equals(share.getComponent().getClassName())) {
            share = shadowOf(activity).getNextStartedActivity();
        }
        File saved = new File(share.getStringExtra("filepath"));
        assertEquals(new File(AppStorage.publicDir, "Baby Video Maker"), saved.getParentFile());
        // the song's audio (22050 Hz), not the clip's (44100 Hz)
        String streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,sample_rate", "-of", "csv", saved.getPath());
        assertTrue(streams, streams.contains("audio,22050"));
        // the overlay picture is drawn in the bottom right corner
        assertTrue(corner(saved) > corner(new File(activity.outputPath)) + 30);
        // and my videos lists it
        SavedVideoActivity videos = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        // The newest save is expected at index 0.
        assertEquals(saved.getAbsolutePath(), videos.displayItems.get(0).filePath);
    }

    /**
     * Dumps an 8x8 patch of the first frame, its top-left at iw-96, ih-30, averaged to one grey
     * pixel; on a 720x720 frame that is x 624, y 690. The & 0xff turns the signed byte into
     * 0..255, so a byte of -56 reads as 200.
     */
    private int corner(File video) throws Exception {
        File raw = new File(dir, "corner.raw");
        run("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-frames:v", "1", "-vf",
                "crop=8:8:iw-96:ih-30,scale=1:1", "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath());
        return Files.readAllBytes(raw.toPath())[0] & 0xff;
    }

    @Test
    public void failedRenderClosesTheDialogAndTellsTheUser() throws Exception {
        VideoEffectActivity activity = open(false);
        // Without the temp preview the render has no input, so it fails.
        new File(activity.outputPath).delete();
        activity.findViewById(R.id.effect_menu).performClick();
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals("Video could not be saved.", ShadowToast.getTextOfLatestToast());
        // Neither the share screen nor any other activity is started after the failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesThePanelFirstThenLeaves() throws Exception {
        VideoEffectActivity activity = open(false);
        activity.findViewById(R.id.theme).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_menu).getVisibility());
        // The first back only hides the open panel; the second finishes the activity.
        activity.findViewById(R.id.overBack).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.edit_menu).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.overBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
