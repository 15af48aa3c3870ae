/*
 * Tests for the theme store screen (`PhotoEditActivity`) against one server that is started before
 * any test in the class and stopped after all of them. Each test opens the store and waits in real
 * time until the reply has created `photoAdapter`, then clicks list rows laid out by hand. The
 * checks cover which themes are listed, that cancelled or failed downloads leave nothing in
 * Theme_Zip or Theme_Zip_Temp, and that a finished download returns result code 100 with the theme
 * name. That result is then fed to `SinglePhotoEffectActivity`, which must show and select the
 * theme.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EffectAdapter;
import app.model.MediaInfo;

import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.utils.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StandInServer;

/** The theme store against the stand-in server, and its themes in the photo effect editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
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
        // Allows up to 400 rounds of 25 ms, or about 10 s. `idle()` runs only tasks already due
        // and does not advance the virtual clock, so delayed posts stay queued.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static PhotoEditActivity openStore(Intent intent) throws Exception {
        PhotoEditActivity store = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // `photoAdapter` is set only once the store has its list, so its presence marks that the
        // reply was handled.
        waitFor(() -> store.photoAdapter != null);
        return store;
    }

    private static View row(PhotoEditActivity store, int position) {
        RecyclerView list = store.findViewById(R.id.recycleview);
        // `measure(0, 0)` asks for UNSPECIFIED size on both axes; a 480×1600 layout then binds the
        // visible rows so `findViewHolderForAdapterPosition` is non-null for positions 0 and 1.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void storeListsOnlyThemesNotOnTheDevice() throws Exception {
        // theme1 is already on the device
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Theme_Zip/theme1").mkdirs();
        PhotoEditActivity store = openStore(new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class));
        assertFalse(store.loadingDialog.isShowing());
        EffectAdapter adapter = store.photoAdapter;
        // With theme1's folder present, exactly two entries remain, stars first and then bubbles,
        // and the `layt` view is hidden.
        assertEquals(2, adapter.getItemCount());
        assertEquals("stars", ((MediaInfo) adapter.items.get(0)).name);
        assertEquals("bubbles", ((MediaInfo) adapter.items.get(1)).name);
        assertEquals(View.GONE, store.findViewById(R.id.layt).getVisibility());
    }

    @Test
    public void cancelledDownloadLeavesNoThemeAndKeepsTheStoreOpen() throws Exception {
        PhotoEditActivity store = openStore(new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class));
        // The name is read before the click so both target folders can be checked once the dialog
        // closes.
        String name = ((MediaInfo) store.photoAdapter.items.get(0)).name;
        row(store, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_download).performClick();
        waitFor(() -> !dialog.isShowing());
        File themes = new File(store.getFilesDir(), "Theme_Zip");
        assertFalse(new File(themes, name).exists());
        assertFalse(new File(store.getFilesDir(), "Theme_Zip_Temp/" + name).exists());
        assertFalse(store.isFinishing());
        // After the cancel, the adapter's `downloading` flag is expected to still be true.
        assertTrue(store.photoAdapter.downloading);
    }

    @Test
    public void failedDownloadLeavesNoThemeAndKeepsTheStoreOpen() throws Exception {
        PhotoEditActivity store = openStore(new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class));
        MediaInfo theme = (MediaInfo) store.photoAdapter.items.get(0);
        // no size given: the download breaks off after its first bytes
        theme.fileSize = 0;
        row(store, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertFalse(store.isFinishing());
        assertFalse(new File(store.getFilesDir(), "Theme_Zip/" + theme.name).exists());
        assertFalse(new File(store.getFilesDir(), "Theme_Zip_Temp/" + theme.name).exists());
    }

    @Test
    public void downloadedThemeAppearsInTheEditorAndIsSelected() throws Exception {
        // Every media source reports a 4000 ms duration, so the editor's player preparation does
        // not fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        // A 200×200 PNG written under the external files folder is the photo the editor opens
        // through "processedImagePath".
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SinglePhotoEffectActivity editor = Robolectric.buildActivity(SinglePhotoEffectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinglePhotoEffectActivity.class)
                        .putExtra("processedImagePath", photo.getPath())).setup().get();
        editor.findViewById(R.id.imgSave).performClick();
        // The intent the editor used to start the store is reused both to open the store and,
        // later, to route its result back to the matching request.
        Intent storeIntent = shadowOf(editor).getNextStartedActivityForResult().intent;

        PhotoEditActivity store = openStore(storeIntent);
        // Row 1 is bubbles, since no theme folders exist on the device here.
        row(store, 1).performClick();
        waitFor(store::isFinishing);
        assertEquals(100, shadowOf(store).getResultCode());
        Intent result = shadowOf(store).getResultIntent();
        assertEquals("bubbles", result.getStringExtra("result"));
        // The download has been unpacked into Theme_Zip/bubbles, including 4.png.
        assertTrue(new File(store.getFilesDir(), "Theme_Zip/bubbles/4.png").exists());

        shadowOf(editor).receiveResult(storeIntent, 100, result);
        // After the result arrives, the strip holds 9 theme views, the selected index points at
        // bubbles, and `MyApplication.themeName` is set to "/bubbles", with a leading slash.
        assertEquals(9, ((LinearLayout) editor.findViewById(R.id.effect_theme_strip)).getChildCount());
        assertEquals("bubbles", editor.themeList.get(editor.selectedTheme));
        assertEquals("/bubbles", MyApplication.themeName);
    }
}
