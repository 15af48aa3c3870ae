/*
 * Runs ShayariActivity under Robolectric against a server that StandInServer starts once for the
 * whole class. It checks the wishes each title gets, the row and dialog buttons, the speech
 * engine's shutdown, and the offline and server-error views. open() builds the activity with title
 * and colour extras, then waitFor() pumps the main looper until the loader is gone, so each test
 * that uses it sees a finished load. row() lays the list out by hand, because view holders exist
 * only for rows that have been laid out.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.activity.ShayariActivity;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The wishes screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShayariTest {
    /**
     * Shared by every test in the class: startServer sets it and stopServer stops it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times with a 25 ms sleep, about 10 s of wall time; the sleep gives
        // network threads time to post, and idle() then runs what they posted to the main thread.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition still false after the last round fails
        // with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ShayariActivity open(String title) throws Exception {
        // The title decides what the server returns; COLORID passes a colour resource id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShayariActivity.class)
                .putExtra("TITLEWISH", title).putExtra("COLORID", R.color.colorAccent);
        ShayariActivity activity = Robolectric.buildActivity(ShayariActivity.class, intent).setup().get();
        // The loader turning GONE marks the end of loading whatever the outcome, so the offline
        // and error tests rely on it as well.
        waitFor(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE);
        return activity;
    }

    private static View row(ShayariActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvquote);
        // measure(0, 0) passes UNSPECIFIED specs; layout() at 480 by 2000 then binds the rows that
        // fit, and findViewHolderForAdapterPosition returns null for a row outside them, which
        // would throw here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the current clip, which the copy checks compare with
        // the row or dialog text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void eachTitleShowsItsWishesFromTheServer() throws Exception {
        ShayariActivity girl = open("Baby Girl Wishes");
        assertEquals("Baby Girl Wishes", ((TextView) girl.findViewById(R.id.tvTitle)).getText().toString());
        // Five rows for this title and six for the next come from the server's replies; position 5
        // checked below is the sixth row.
        assertEquals(5, girl.adapter.getItemCount());
        assertTrue(((TextView) row(girl, 0).findViewById(R.id.shayari_text)).getText().toString().startsWith("Welcome to the world"));

        ShayariActivity shower = open("Baby Shower Wishes");
        assertEquals(6, shower.adapter.getItemCount());
        assertEquals(View.GONE, shower.findViewById(R.id.noResults).getVisibility());
        assertTrue(((TextView) row(shower, 5).findViewById(R.id.shayari_text)).getText().toString().startsWith("Two hearts"));
    }

    @Test
    public void rowActionsSpeakEditCopyAndShareToWhatsApp() throws Exception {
        ShayariActivity activity = open("Baby Boy Wishes");
        View row = row(activity, 1);
        String wish = ((TextView) row.findViewById(R.id.shayari_text)).getText().toString();

        row.findViewById(R.id.shayari_speak).performClick();
        // The adapter keeps its TextToSpeech in a field, and the shadow records the last text
        // passed to it.
        ShadowTextToSpeech tts = shadowOf(activity.adapter.tts);
        assertEquals(wish, tts.getLastSpokenText());

        row.findViewById(R.id.shayari_copy).performClick();
        assertEquals(wish, clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.shayari_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edit_shayari_text);
        // The edit dialog opens holding the row's text; copy and speak inside it then use the
        // edited text, not the row's.
        assertEquals(wish, edit.getText().toString());
        edit.setText("Welcome, little one!");
        dialog.findViewById(R.id.edit_shayari_copy).performClick();
        assertEquals("Welcome, little one!", clipboard());
        dialog.findViewById(R.id.edit_shayari_speak).performClick();
        assertEquals("Welcome, little one!", tts.getLastSpokenText());
        dialog.findViewById(R.id.edit_shayari_close).performClick();
        assertFalse(dialog.isShowing());

        Application app = RuntimeEnvironment.getApplication();
        // Registers an activity for ACTION_SEND with text/plain so the share intent resolves; the
        // started intent must name that package and carry the wish as EXTRA_TEXT.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, send);
        row.findViewById(R.id.shayari_share).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(wish, shared.getStringExtra(Intent.EXTRA_TEXT));

        // The back arrow must finish the activity.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingShutsTheSpeechEngineDown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShayariActivity.class).putExtra("TITLEWISH", "Baby Girl Wishes");
        // Built without open(), so the engine is checked right after setup without waiting for the
        // list to load.
        ActivityController<ShayariActivity> screen = Robolectric.buildActivity(ShayariActivity.class, intent).setup();
        ShadowTextToSpeech tts = shadowOf(screen.get().adapter.tts);
        // Walking the lifecycle down to destroy must shut the adapter's engine down.
        screen.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void shareWithoutWhatsAppGivesTheToast() throws Exception {
        ShayariActivity activity = open("Baby Girl Wishes");
        // a device refuses to start an activity nothing answers
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With nothing registered to receive the share, starting it fails and the app answers with
        // this toast.
        row(activity, 0).findViewById(R.id.shayari_share).performClick();
        assertEquals("Please install whatsapp first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheNetworkView() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity treat the device as offline: it shows the
        // network view and adds no rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShayariActivity activity = open("Baby Girl Wishes");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.network).getVisibility());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void serverErrorShowsTheNoResultsView() throws Exception {
        // The server answers this title with an error, so the list stays empty and noResults
        // shows.
        ShayariActivity activity = open("Baby Party Wishes");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noResults).getVisibility());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
