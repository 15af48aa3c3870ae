/*
 * Drives the slideshow flow with real image and video files. photo() writes one-colour JPEGs into
 * MyApplication.selectedImages, VideoPhotoActivity starts ImageCreatorService to render cross-fade
 * frames, and CreateVideoService turns them into an MP4 that probe() reads back with ffprobe.
 * Robolectric only records service starts, so each test pops the started Intent from the
 * application's shadow and calls onHandleIntent on a worker thread, then idles the main looper so
 * what the service posted reaches the screens. Static state on MyApplication and
 * ImageCreatorService outlives a test and is reset in setUp. The ffmpeg and ffprobe commands must
 * be on the PATH.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppStorage;
import app.model.AudioInfo;
import app.model.PhotoEntry;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.ProgressActivity;
import com.bravavio.activity.SavedVideoActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.SwapPhotoActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.service.CreateVideoService;
import com.bravavio.service.ImageCreatorService;
import com.bravavio.utils.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Slideshow: frames, preview, edits, export with Debian's ffmpeg, progress, share, saved videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowExportTest {
    /**
     * One colour per photo index, so photo(i) works only for i from 0 to 3; frame pixels are
     * checked against these colours.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private MyApplication app;

    @Before
    public void setUp() {
        app = MyApplication.instance;
        // Clears the static photo list and both completion flags, so one test's photos and
        // finished render never carry into the next.
        MyApplication.selectedImages.clear();
        MyApplication.imagesChanged = false;
        ImageCreatorService.isImageComplete = false;
    }

    private void selectPhotos(int count) throws Exception {
        // Adds photos 0 to count-1 in order, so a slideshow runs red, green, blue, then yellow.
        for (int i = 0; i < count; i++) {
            MyApplication.selectedImages.add(photo(i));
        }
    }

    // a real JPEG of one colour, larger than the video and of another shape
    private PhotoEntry photo(int i) throws Exception {
        File file = new File(app.getFilesDir(), "photo" + i + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(960, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(COLORS[i]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy, so the colours come back slightly off; the tests therefore compare
            // channels against thresholds such as > 240 and never exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        PhotoEntry entry = new PhotoEntry();
        entry.imagePath = file.getAbsolutePath();
        return entry;
    }

    // Android runs an IntentService's work on its own worker thread
    private static void runService(Class<? extends IntentService> cls, Intent intent) throws Exception {
        // create() runs only onCreate; the work itself is done by calling onHandleIntent directly.
        IntentService service = Robolectric.buildIntentService(cls, intent).create().get();
        Thread worker = new Thread(() -> {
            // onHandleIntent is called on the concrete type, so only these two service classes can
            // be passed.
            if (service instanceof ImageCreatorService) {
                ((ImageCreatorService) service).onHandleIntent(intent);
            } else {
                ((CreateVideoService) service).onHandleIntent(intent);
            }
        });
        worker.start();
        // join() waits for the whole job, then idle() runs the UI updates the service posted to
        // the main thread while it worked.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void renderStartedFrames() throws Exception {
        // Pops the oldest service start still recorded; the class check catches a test where
        // another service was started first.
        Intent render = shadowOf(app).getNextStartedService();
        assertEquals(ImageCreatorService.class.getName(), render.getComponent().getClassName());
        runService(ImageCreatorService.class, render);
    }

    // the theme song VideoPhotoWorker copies; its length is the host MediaPlayer's part
    private void knowThemeSong() {
        // MediaInfo(4000, 0) makes the shadow player report a 4000 ms duration with no prepare
        // delay for this path, which the test then reads back as selectedMusic.duration.
        String song = new File(new File(app.getCacheDir(), "temp_audio"), "temp.mp3").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    // a theme song the device cannot play: the video is made without music
    private void themeSongFails() {
        String song = new File(new File(app.getCacheDir(), "temp_audio"), "temp.mp3").getAbsolutePath();
        // setDataSource on this path now throws, and the tests expect the exported video to have
        // no audio stream.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song), new IOException("unsupported"));
    }

    private void waitForThemeSong() throws InterruptedException {
        // The theme song is set from a background thread, so this polls at most 100 times, 50 ms
        // apart, about 5 s, and then idles the main looper once.
        for (int i = 0; i < 100 && app.selectedMusic == null; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String probe(File file) throws Exception {
        // ffprobe prints one key=value line per field, e.g. codec_type=video, width=720,
        // height=720, duration=4.000000; stderr is merged in, so an error message lands in the
        // returned text and shows in assertion messages.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type,width,height", "-of", "default=nw=1", file.getPath())
                .redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so a full pipe cannot stall the process.
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }

    private static double duration(String probe) {
        // The greedy leading .* keeps the last duration= value, and only the format section asks
        // for one. For "width=720\nduration=4.000000\n" this yields 4.0; with no match the whole
        // text goes to parseDouble, which throws.
        return Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
    }

    private static int pixel(String path) {
        // Samples (360, 360), the centre of a 720 by 720 frame, the size the export test checks
        // for.
        return BitmapFactory.decodeFile(path).getPixel(360, 360);
    }

    private File video(String name) throws Exception {
        AppStorage.outputDir.mkdirs();
        File file = new File(AppStorage.outputDir, name);
        // Makes a 1 s, 320 by 240 solid blue clip from ffmpeg's lavfi colour source; -y overwrites
        // a file left by an earlier run, and a non-zero exit fails the test.
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "color=c=blue:s=320x240:d=1", "-pix_fmt", "yuv420p", file.getPath()).start();
        assertEquals(0, process.waitFor());
        return file;
    }

    private static void layout(View view) {
        // Exact 1080 by 1920 specs give the RecyclerView a real size so it binds holders for the
        // visible rows; it is called again after each delete to rebind them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void framesCrossFadeEachPairAtTheVideoSize() throws Exception {
        selectPhotos(3);
        Robolectric.buildActivity(VideoPhotoActivity.class).setup();

        renderStartedFrames();

        assertTrue(ImageCreatorService.isImageComplete);
        // Three photos make two cross-fades of 30 frames each, hence 60: frame 29 ends the first
        // fade in pure green, frame 15 lies about halfway so red and green both show, and frame 59
        // ends in blue.
        assertEquals(60, app.framePaths.size());
        Bitmap first = BitmapFactory.decodeFile(app.framePaths.get(0));
        assertEquals(MyApplication.videoWidth, first.getWidth());
        assertEquals(MyApplication.videoHeight, first.getHeight());
        // Frames are written under the Shine folder of AppStorage.tempDir.
        assertTrue(app.framePaths.get(0).startsWith(new File(AppStorage.tempDir, "Shine").getPath()));
        assertTrue(Color.red(pixel(app.framePaths.get(0))) > 240);
        assertTrue(Color.green(pixel(app.framePaths.get(29))) > 240);
        int middle = pixel(app.framePaths.get(15));
        assertTrue(Color.red(middle) > 90 && Color.green(middle) > 90);
        assertTrue(Color.blue(pixel(app.framePaths.get(59))) > 240);
    }

    @Test
    public void previewPlaysRenderedFramesAndPauses() throws Exception {
        selectPhotos(3);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        renderStartedFrames();

        // One second of looper time lets playback pass frame 2; max and secondary progress both at
        // 60 mean every frame is rendered and playable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SeekBar seekBar = preview.findViewById(R.id.video_seek_bar);
        assertEquals(60, seekBar.getMax());
        assertEquals(60, seekBar.getSecondaryProgress());
        int played = seekBar.getProgress();
        assertTrue(played > 2);
        assertEquals(View.GONE, preview.findViewById(R.id.loading_overlay).getVisibility());
        // 60 frames shown as 00:04 works out to 15 frames a second, which also fits the 2 s export
        // from 30 frames further down.
        assertEquals("00:04", ((TextView) preview.findViewById(R.id.total_duration_text)).getText().toString());

        preview.findViewById(R.id.btn_play_pause).performClick();
        // 200 ms lets the pause take hold; progress must then stay the same through another
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        int paused = seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(paused, seekBar.getProgress());
    }

    @Test
    public void changedPhotosRenderAgain() throws Exception {
        selectPhotos(3);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        renderStartedFrames();

        preview.findViewById(R.id.select_music_btn).performClick();
        // The button with id select_music_btn opens PhotoSelectActivity for a result, as the class
        // check shows.
        Intent picker = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        // Replacing the third photo with yellow and answering RESULT_OK must stop the render and
        // start a new one; the second of looper time lets the restart be posted.
        MyApplication.selectedImages.set(2, photo(3));
        shadowOf(preview).receiveResult(picker, Activity.RESULT_OK, null);

        assertEquals(ImageCreatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        renderStartedFrames();
        assertEquals(60, app.framePaths.size());
        // Yellow has full red and full green, so the last frame now ends on photo(3).
        assertTrue(Color.red(pixel(app.framePaths.get(59))) > 240 && Color.green(pixel(app.framePaths.get(59))) > 240);
    }

    @Test
    public void reorderDuringRenderRendersTheNewOrder() throws Exception {
        selectPhotos(3);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        // Pops the first render start and leaves it unrun, then makes ActivityManager list
        // ImageCreatorService as running, so the swap arrives while a render is under way.
        shadowOf(app).getNextStartedService();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ImageCreatorService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));

        preview.findViewById(R.id.replace_photo_btn).performClick();
        Intent swap = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(SwapPhotoActivity.class.getName(), swap.getComponent().getClassName());
        // Swapping the first and last photos before the result arrives reverses the order, so
        // frame 0 must be blue and frame 59 red.
        Collections.swap(MyApplication.selectedImages, 0, 2);
        shadowOf(preview).receiveResult(swap, 103, null);

        assertEquals(ImageCreatorService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        renderStartedFrames();
        assertTrue(Color.blue(pixel(app.framePaths.get(0))) > 240);
        assertTrue(Color.red(pixel(app.framePaths.get(59))) > 240);
    }

    @Test
    public void createVideoMakesAnMp4WithTheThemeSong() throws Exception {
        knowThemeSong();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer shadow in creation order; the first is the one that measured
        // the theme song.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        selectPhotos(3);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        renderStartedFrames();
        waitForThemeSong();
        // the player that measured the song is released
        assertEquals(4000, app.selectedMusic.duration);
        // State END means release() was called on that player.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // A click on the preview starts CreateVideoService and ProgressActivity; the progress
        // screen is built from the recorded Intent so its fields can be checked.
        preview.findViewById(R.id.preview_container).performClick();
        Intent export = shadowOf(app).getNextStartedService();
        assertEquals(CreateVideoService.class.getName(), export.getComponent().getClassName());
        Intent progressIntent = shadowOf(preview).getNextStartedActivity();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, progressIntent).setup().get();
        runService(CreateVideoService.class, export);

        File out = new File(progress.videoPath);
        assertTrue(out.getPath().startsWith(AppStorage.tempVideoDir.getPath()));
        String probe = probe(out);
        assertTrue(probe, probe.contains("codec_type=audio"));
        assertTrue(probe, probe.contains("width=720") && probe.contains("height=720"));
        // 4.0 s matches 60 frames at 15 a second, and with a known song the file also carries an
        // audio stream.
        assertEquals(4.0, duration(probe), 0.2);
    }

    @Test
    public void progressScreenShowsBothStagesAndOpensTheSavedVideo() throws Exception {
        themeSongFails();
        selectPhotos(3);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        // Clicked before any render ran, so both services are started, the render first and then
        // the export, and they are popped in that order.
        preview.findViewById(R.id.preview_container).performClick();
        Intent render = shadowOf(app).getNextStartedService();
        Intent export = shadowOf(app).getNextStartedService();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();

        runService(ImageCreatorService.class, render);
        // Once the render is done the status shows the preparing stage; the export then moves it
        // to "Creating Video".
        assertEquals("Preparing Video 25%", progress.statusText.getText().toString());
        runService(CreateVideoService.class, export);

        assertTrue(progress.statusText.getText().toString().startsWith("Creating Video"));
        View result = progress.findViewById(R.id.rel_border);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("Your Video Saved Successfully", ((TextView) progress.findViewById(R.id.txt_msger)).getText().toString());
        String probe = probe(new File(progress.videoPath));
        // The song failed to load, so the video has no audio but keeps the 4 s length from its
        // frames.
        assertFalse(probe, probe.contains("codec_type=audio"));
        assertEquals(4.0, duration(probe), 0.2);

        // The result box opens VideoEffectActivity with the saved file's path.
        result.performClick();
        Intent next = shadowOf(progress).getNextStartedActivity();
        assertEquals(VideoEffectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(progress.videoPath, next.getStringExtra("path"));
    }

    @Test
    public void exportWithASongOfUnknownLengthEnds() throws Exception {
        knowThemeSong();
        selectPhotos(2);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        renderStartedFrames();
        waitForThemeSong();
        // the device could not tell the song's length
        app.selectedMusic.duration = 0;
        preview.findViewById(R.id.preview_container).performClick();
        Intent export = shadowOf(app).getNextStartedService();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        // The worker is a daemon and join waits at most 60 s, so an export that never ends fails
        // the isAlive check instead of holding the JVM open; the result must still carry audio.
        CreateVideoService service = Robolectric.buildIntentService(CreateVideoService.class, export).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(export));
        worker.setDaemon(true);
        worker.start();
        worker.join(60000);
        assertFalse(worker.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        String probe = probe(new File(progress.videoPath));
        assertTrue(probe, probe.contains("codec_type=audio"));
    }

    @Test
    public void failedEncodeEndsTheServiceAndTellsTheProgressScreen() throws Exception {
        themeSongFails();
        selectPhotos(3);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        renderStartedFrames();
        preview.findViewById(R.id.preview_container).performClick();
        Intent export = shadowOf(app).getNextStartedService();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        // Deleting the first frame makes the encode fail.
        new File(app.framePaths.get(0)).delete();

        CreateVideoService service = Robolectric.buildIntentService(CreateVideoService.class, export).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(export));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        // On failure the service must stop itself, keep the result box hidden and show the same
        // text on the screen and in notification 1001.
        assertEquals("Video creation failed", progress.statusText.getText().toString());
        assertEquals(View.GONE, progress.findViewById(R.id.rel_border).getVisibility());
        assertTrue(shadowOf(service).isStoppedBySelf());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals("Video creation failed", shadowOf(shadowOf(notifications).getNotification(1001)).getContentText());
    }

    @Test
    public void twoPhotosMakeOneTransition() throws Exception {
        themeSongFails();
        selectPhotos(2);
        VideoPhotoActivity preview = Robolectric.buildActivity(VideoPhotoActivity.class).setup().get();
        renderStartedFrames();
        // Two photos give one cross-fade of 30 frames, and the seek bar's max follows the frame
        // count.
        assertEquals(30, app.framePaths.size());
        assertEquals(30, ((SeekBar) preview.findViewById(R.id.video_seek_bar)).getMax());

        preview.findViewById(R.id.preview_container).performClick();
        Intent export = shadowOf(app).getNextStartedService();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        runService(CreateVideoService.class, export);

        // 30 frames at 15 a second make 2 s.
        assertEquals(2.0, duration(probe(new File(progress.videoPath))), 0.2);

        // a second video, a second later: the notification opens that one
        String first = progress.videoPath;
        Thread.sleep(1000);
        runService(CreateVideoService.class, export);
        // Running the same Intent again after the pause must give a new path, and the
        // notification's content intent must point at that newest video.
        assertNotEquals(first, progress.videoPath);
        Notification done = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        assertEquals(progress.videoPath, shadowOf(done.contentIntent).getSavedIntent().getStringExtra("path"));
    }

    // the music picker answers as it does once a song is trimmed
    private void pickSong(VideoPhotoActivity preview) {
        // Granting READ_MEDIA_AUDIO first lets the click on select_transition_btn start the
        // picker, checked by class; the caller sets app.selectedMusic before calling this.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        preview.findViewById(R.id.select_transition_btn).performClick();
        Intent picker = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(MusicSelectActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(preview).receiveResult(picker, 101, new Intent().putExtra("result", true));
    }

    @Test
    public void pickedSongReplacesAndReleasesThePlayer() throws Exception {
        knowThemeSong();
        selectPhotos(2);
        ActivityController<VideoPhotoActivity> screen = Robolectric.buildActivity(VideoPhotoActivity.class).setup();
        VideoPhotoActivity preview = screen.get();
        // The player is created from a background thread, so this waits up to 100 rounds of 50 ms,
        // idling the main looper each time.
        for (int i = 0; i < 100 && preview.musicPlayer == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AudioInfo themeSong = app.selectedMusic;
        MediaPlayer themePlayer = preview.musicPlayer;
        assertNotNull(themePlayer);

        // a song the device cannot open
        AudioInfo song = new AudioInfo(0);
        // A path in the files directory that is registered to throw on setDataSource.
        song.path = new File(app.getFilesDir(), "broken.mp3").getPath();
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.path), new IOException("unsupported"));
        app.selectedMusic = song;
        pickSong(preview);
        // Picking a song releases the old player even when the new one cannot open, leaving
        // musicPlayer null.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(themePlayer).getState());
        assertNull(preview.musicPlayer);

        app.selectedMusic = themeSong;
        // Picking the playable theme song again creates a new player, which destroying the
        // activity must release.
        pickSong(preview);
        MediaPlayer player = preview.musicPlayer;
        assertNotNull(player);
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void shareScreenPlaysAndSharesThroughTheProvider() throws Exception {
        // on a device the public Movies folder lies under the external storage root
        ShadowEnvironment.setExternalStorageDirectory(AppStorage.publicDir.getParentFile().toPath());
        File file = video("share.mp4");
        // a file left where the old temp folder was: it exists but lists as null
        File oldTemp = new File(AppStorage.publicDir.getParentFile(), app.getString(R.string.app_name) + "/.Temp_videos");
        oldTemp.getParentFile().mkdirs();
        // createNewFile must return true, so the path was free before; the activity still has to
        // start with this plain file in the way.
        assertTrue(oldTemp.createNewFile());
        Intent intent = new Intent(app, ShareVideoActivity.class).putExtra("filepath", file.getPath());
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
        assertNotNull(share.videoPlayer);

        share.findViewById(R.id.linear_copy_link).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // EXTRA_STREAM holds a content URI under the com.bravavio.provider authority, and its path
        // ends with the app folder and the file name.
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bravavio.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Baby Video Maker/share.mp4"));

        // From here a start that nothing answers throws, so sharing to all ends in the
        // not-installed toast.
        shadowOf(app).checkActivities(true);
        share.findViewById(R.id.linear_share_all).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedVideosListOpenAndDelete() throws Exception {
        File first = video("first.mp4");
        File second = video("second.mp4");
        SavedVideoActivity saved = Robolectric.buildActivity(SavedVideoActivity.class).setup().get();
        RecyclerView list = saved.findViewById(R.id.listView);
        layout(list);
        // The saved list is a two-column grid with one item per file in the output folder, and its
        // empty view is hidden.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, saved.findViewById(R.id.layout_nodata).getVisibility());

        // Tapping a thumbnail opens ShareVideoActivity with backpressed set to true and the file's
        // path.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
        Intent open = shadowOf(saved).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("backpressed", false));
        String opened = open.getStringExtra("filepath");

        // Deletes row 0 twice through its shareButton and the dialog's ok button, laying the list
        // out again each time so the new row 0 has a holder; the count goes to 1, then 0.
        for (int left = 1; left >= 0; left--) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.shareButton).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.ok).performClick();
            layout(list);
            assertEquals(left, list.getAdapter().getItemCount());
        }
        // Both files are gone from disk, the one opened earlier included, and the empty view shows
        // again.
        assertFalse(new File(opened).exists());
        assertFalse(first.exists() || second.exists());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.layout_nodata).getVisibility());
    }
}
