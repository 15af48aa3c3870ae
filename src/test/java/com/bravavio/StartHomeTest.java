/*
 * Tests for the splash timer, the home screen's buttons, its "more apps" grid, the exit dialog and
 * the state reset on resume, run under Robolectric with a paused main looper. Time passes only
 * when `idle` or `idleFor` advances the looper's virtual clock. Started activities are read back
 * one at a time from the activity shadow. `StartActivity.templateList` is static and is filled
 * from a server reply, so it is cleared before every test. Tests that depend on replies from other
 * threads use `waitFor`, which mixes real sleeps with looper steps.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.DispatchHolder;
import app.media.ThemeType;
import app.model.PhotoEntry;

import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.SavedVideoActivity;
import com.bravavio.activity.ShayariActivity;
import com.bravavio.activity.SplashAppActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.utils.MyApplication;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Splash, home buttons, the "more apps" grid, the exit dialog and the reset on returning home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHomeTest {
    /**
     * Granting both permissions lets the home buttons start their screens directly; without them a
     * click only requests permissions, as `deniedPermissionOpensNothing` shows.
     */
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};

    @Before
    public void clearHomeList() {
        // Without this, rows left by an earlier test's server reply would stay in the static list
        // and break the exact count of 3 in the grid test.
        StartActivity.templateList.clear();
    }

    private static void idle(long ms) {
        // `idleFor` moves the virtual clock forward by `ms` and runs every task due by then; no
        // real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds; replies come from other threads meanwhile. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows at most 200 rounds, or about 5 s of real time: each sleep gives network threads
        // time to post, and each 10 ms idle runs what they posted. The assert after the loop fails
        // the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent nextStarted(Activity activity) {
        // Each call removes the oldest recorded start, so every intent is consumed once and null
        // means none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeAfterFiveSeconds() {
        SplashAppActivity splash = Robolectric.buildActivity(SplashAppActivity.class).setup().get();
        assertSame(MyApplication.instance, splash.getApplication());
        // 4900 ms is just short of the five-second delay, so nothing may have started yet; the
        // next 200 ms make 5100 and cross it.
        idle(4900);
        assertNull(nextStarted(splash));
        idle(200);
        assertEquals(StartActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashTimeStopsWhilePaused() {
        ActivityController<SplashAppActivity> controller = Robolectric.buildActivity(SplashAppActivity.class).setup();
        // Runs 3000 ms, then pauses through 10000 ms that must not count. After resuming, 1900 ms
        // more makes 4900 ms of resumed time, and nothing has started. Another 200 ms reaches 5100
        // and opens home, so only resumed time counts toward the five seconds.
        idle(3000);
        controller.pause();
        idle(10000);
        assertNull(nextStarted(controller.get()));
        controller.resume();
        idle(1900);
        assertNull(nextStarted(controller.get()));
        idle(200);
        assertEquals(StartActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        // Both buttons open `PhotoSelectActivity`; what tells them apart here is the static
        // `adReady` flag, which is FALSE after the first click and TRUE after the second.
        home.findViewById(R.id.ll_baby_wish).performClick();
        assertEquals(PhotoSelectActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(Boolean.FALSE, StartActivity.adReady);
        home.findViewById(R.id.layout_export).performClick();
        assertEquals(PhotoSelectActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(Boolean.TRUE, StartActivity.adReady);

        home.findViewById(R.id.mainlayPremium).performClick();
        // The premium button starts an activity for result with request code 444. The outer intent
        // carries the actual pick intent in `EXTRA_INTENT`. Clearing the plain start list
        // afterwards ensures the next `nextStarted` returns the effect screen and not this picker.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadow.clearNextStartedActivities();
        assertEquals(444, pick.requestCode);
        Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("video/*", picker.getType());
        // The file is created so the returned file URI points at something real. `receiveResult`
        // delivers it as an OK result to the pending request, and the screen must pass its path on
        // as the "path" extra.
        File video = new File(home.getCacheDir(), "clip.mp4");
        video.createNewFile();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent effect = nextStarted(home);
        assertEquals(VideoEffectActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(video.getPath(), effect.getStringExtra("path"));

        home.findViewById(R.id.content_font).performClick();
        assertEquals(SavedVideoActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // Index i ties together the i-th wish button, the i-th color resource and
        // `StartActivity.wishCategories[i]`, which must arrive as the "TITLEWISH" and "COLORID"
        // extras.
        int[] wishes = {R.id.layoutOne, R.id.layoutTwo, R.id.layoutThree};
        int[] colors = {R.color.wish_girl, R.color.wish_boy, R.color.wish_shower};
        for (int i = 0; i < 3; i++) {
            home.findViewById(wishes[i]).performClick();
            Intent wish = nextStarted(home);
            assertEquals(ShayariActivity.class.getName(), wish.getComponent().getClassName());
            assertEquals(StartActivity.wishCategories[i], wish.getStringExtra("TITLEWISH"));
            assertEquals(colors[i], wish.getIntExtra("COLORID", 0));
        }

        // The last three buttons only hand off to other apps: a VIEW intent, a SEND whose text
        // begins with the app name, and the market listing of this package.
        home.findViewById(R.id.ll_video_maker).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(home).getAction());
        home.findViewById(R.id.fragment_holder).performClick();
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.app_name)));
        home.findViewById(R.id.ll_other).performClick();
        assertEquals(Uri.parse("market://details?id=com.bravavio"), nextStarted(home).getData());
    }

    @Test
    public void deniedPermissionOpensNothing() {
        // No permissions are granted here, so clicking `content_font` asks for them instead of
        // opening the saved-video screen.
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.content_font).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // A result array the same length as the request, with every entry denied.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(10);
        assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
        // Robolectric records the permission request itself as a started activity with this
        // action. Once that one is popped, null proves that the denial started nothing else.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(home).getAction());
        assertNull(nextStarted(home));
    }

    @Test
    public void moreAppsGridShowsServerRowsAndHidesWithoutServer() throws Exception {
        // The server has to be up before `setup()` so the request sent while the home screen
        // starts gets a reply. `finally` stops it even if `waitFor` times out.
        StandInServer server = StandInServer.start();
        StartActivity home;
        try {
            home = Robolectric.buildActivity(StartActivity.class).setup().get();
            waitFor(() -> StartActivity.templateList.size() == 3);
        } finally {
            server.stop();
        }
        assertEquals("false", DispatchHolder.TRUE_TEXT);
        // The section is looked up by this raw resource id.
        View section = home.findViewById(0x7f0901b6);
        assertEquals(View.VISIBLE, section.getVisibility());
        RecyclerView grid = home.findViewById(R.id.rv_photo_ink_list);
        // RecyclerView creates its child views only during layout; an exact 1080×600 pass makes
        // row 0 exist for `getChildAt(0)`.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Photo Collage", ((TextView) grid.getChildAt(0).findViewById(R.id.text_label)).getText().toString());
        grid.getChildAt(0).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=example.collage"), nextStarted(home).getData());

        // The server is stopped now, so the second home screen's request fails. The section must
        // end up GONE and the list must stay empty.
        StartActivity.templateList.clear();
        StartActivity offline = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> offline.findViewById(0x7f0901b6).getVisibility() == View.GONE);
        assertEquals(0, StartActivity.templateList.size());
    }

    @Test
    public void backOnHomeOpensExitDialog() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back goes through the dispatcher, so the activity's registered back callback handles it
        // and shows the exit dialog.
        home.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.BannerContainerlayout).getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // the banner and its replacement find no fill
        assertEquals(View.GONE, dialog.findViewById(R.id.BannerContainerlayout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.bannerContainer).getVisibility());
        // "No" only dismisses; the activity keeps running.
        dialog.findViewById(R.id.exit_home_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.getOnBackPressedDispatcher().onBackPressed();
        // A second back press shows the same dialog object again, which is why the `dialog`
        // reference stays valid for the clicks below.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        dialog.findViewById(R.id.exit_home_rate).performClick();
        // Rate first tries the `market:` URI, which Robolectric starts without checking for a
        // handler.
        assertEquals(Uri.parse("market://details?id=com.bravavio"), nextStarted(home).getData());

        // a device with a browser and no app store
        Intent listing = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bravavio"));
        // Registers a browser only for the https listing, then turns on activity checking. With
        // checking on, `startActivity` throws for any intent that has no resolver, so the
        // `market:` intent now fails and rate must fall back to the https listing.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "example.browser";
        browser.activityInfo.name = "example.browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(listing, browser);
        shadowOf(home.getApplication()).checkActivities(true);
        home.getOnBackPressedDispatcher().onBackPressed();
        dialog.findViewById(R.id.exit_home_rate).performClick();
        assertEquals(listing.getData(), nextStarted(home).getData());

        home.getOnBackPressedDispatcher().onBackPressed();
        // "Yes" finishes the activity.
        dialog.findViewById(R.id.exit_home_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void returningHomeResetsSelectionAndTheme() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // Each value set here is one that resuming the home screen has to reset: the selection,
        // replace mode and its target, frame paths and the stored theme name.
        MyApplication app = MyApplication.instance;
        MyApplication.selectedImages.add(new PhotoEntry());
        app.isReplaceMode = true;
        app.replaceTarget = new Object();
        app.framePaths.add("frame.png");
        app.getSharedPreferences("theme", 0).edit().putString("current_theme", "Other").commit();

        // Pausing and then resuming runs `onResume` again, which is where the reset is expected to
        // happen.
        controller.pause().resume();

        assertTrue(MyApplication.selectedImages.isEmpty());
        assertFalse(app.isReplaceMode);
        assertNull(app.replaceTarget);
        assertTrue(app.framePaths.isEmpty());
        assertSame(ThemeType.Shine, app.selectedTheme);
        assertEquals("Shine", app.getSelectedTheme());
    }
}
