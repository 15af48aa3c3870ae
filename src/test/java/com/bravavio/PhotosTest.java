/*
 * Robolectric tests of the photo picker, single-photo crop hand-off and reorder screen, run
 * against a fake MediaStore provider. setUp clears the provider rows and the shared static
 * selection, writes four PNGs into Camera and Beach folders under files/DCIM plus a text file
 * named broken.jpg, and registers Images under MediaStore.AUTHORITY so the picker sees those five
 * rows. openPicker copies its multi flag into StartActivity.adReady: the multi-select tests pass
 * true and the crop test passes false. Thumbnails may not be ready just after setup, so the
 * helpers idle the main looper and poll before tapping a photo.
 */
package com.bravavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.adapter.SelectedImageHolder;
import app.adapter.ImageTitleHolder;
import app.adapter.PhotoHolder;
import app.adapter.FolderPhotoHolder;
import app.model.PhotoEntry;

import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.SwapPhotoActivity;
import com.bravavio.activity.VideoPhotoActivity;
import com.bravavio.utils.MyApplication;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Photos: browse by folder, multi-select, single crop, reorder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest {
    /** The device's MediaStore (the host's part): rows pointing at image files the test made. */
    public static class Images extends ContentProvider {
        /**
         * Each row is {file path, folder name}. The list is static, so setUp clears it before
         * every test.
         */
        static final List<String[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the URI, selection, arguments and sort order and returns every row in the order
         * added. Only the DATA and BUCKET_DISPLAY_NAME columns get values and all other columns
         * are null; projection must not be null, since its length sizes each row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? row[0]
                            : projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? row[1] : null;
                }
                c.addRow(values);
            }
            return c;
        }

        /**
         * Only queries are served; the other operations return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Images.rows.clear();
        // The selection is static and shared across activities, so it is emptied so that no test
        // sees another's picks.
        MyApplication.selectedImages.clear();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        // c1 is 2000x1500, the only large image; the crop test picks it and expects a 1440x1440
        // square.
        addImage(dir, "Camera", "c1.png", 2000, 1500, Color.RED);
        addImage(dir, "Camera", "c2.png", 64, 64, Color.GREEN);
        addImage(dir, "Camera", "c3.png", 64, 64, Color.BLUE);
        addImage(dir, "Beach", "b1.png", 64, 64, Color.YELLOW);
        // A text file with an image extension in Beach gives that folder two entries, one of which
        // can never be decoded.
        File broken = new File(dir, "Beach/broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        Images.rows.add(new String[] {broken.getPath(), "Beach"});
        // The provider is registered after all rows exist, so its first query already returns all
        // five.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
    }

    /**
     * Creates the folder, writes a solid-color PNG of size w by h and adds its row to the
     * provider.
     */
    private static void addImage(File dir, String folder, String name, int w, int h, int color) throws Exception {
        File file = new File(dir, folder + "/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Images.rows.add(new String[] {file.getPath(), folder});
    }

    /**
     * Idles the main looper and sleeps 10 ms up to 500 times, about 5 s, then fails if the
     * condition is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idling first lets pending adapter updates bind; the lookup returns null for a position that
     * is not laid out.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps grid photo i once its thumbnail has loaded. */
    private static void tapPhoto(PhotoSelectActivity activity, int i) throws InterruptedException {
        // The same holder is looked up again on each poll, since a rebind can swap it.
        waitFor(() -> holder(activity.photoList, i) != null && ((FolderPhotoHolder) holder(activity.photoList, i)).thumbnail.getDrawable() != null);
        ((FolderPhotoHolder) holder(activity.photoList, i)).thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PhotoSelectActivity openPicker(boolean multi, boolean fromPreview) {
        // The static flag is set before the activity is built, so the picker reads it at creation.
        StartActivity.adReady = multi;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectActivity.class);
        if (fromPreview) {
            intent.putExtra("extra_from_preview", true);
        }
        return Robolectric.buildActivity(PhotoSelectActivity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void browsesFoldersFromMediaStore() throws Exception {
        PhotoSelectActivity activity = openPicker(true, false);
        // Beach and Camera make two folders, and Beach opens first with two photos: b1 and the
        // broken file.
        assertEquals(2, activity.folderList.getAdapter().getItemCount());
        assertEquals("Beach", activity.app.selectedFolder);
        assertEquals(2, activity.photoList.getAdapter().getItemCount());

        // a square cell kept to the exact width when the height may grow past it
        View cell = holder(activity.photoList, 0).itemView.findViewById(R.id.photo_container);
        // EXACTLY 120 wide and AT_MOST 500 high must measure as 120x120, so the height follows the
        // width and not the looser bound.
        cell.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        assertEquals(120, cell.getMeasuredWidth());
        assertEquals(120, cell.getMeasuredHeight());

        // Folder position 1 is Camera; tapping its thumbnail switches the grid to its three photos
        // and updates the folder name label.
        ImageTitleHolder camera = (ImageTitleHolder) holder(activity.folderList, 1);
        assertEquals("Camera", text(camera.titleView));
        camera.thumbnail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.photoList.getAdapter().getItemCount());
        assertEquals("Camera", text(activity.folderNameText));
    }

    @Test
    public void multiSelectsRemovesAndGates() throws Exception {
        PhotoSelectActivity activity = openPicker(true, false);
        // the broken file never loads: a tap on it only warns
        waitFor(() -> holder(activity.photoList, 1) != null);
        ((FolderPhotoHolder) holder(activity.photoList, 1)).thumbnail.performClick();
        assertEquals("Image currpted or not support.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, MyApplication.selectedImages.size());

        // The same photo can be picked more than once: two taps give a count of 2 and two entries
        // in the selected list.
        tapPhoto(activity, 0);
        tapPhoto(activity, 0);
        assertEquals("2", text(activity.selectedCountText));
        assertEquals(2, activity.selectedList.getAdapter().getItemCount());

        // Two picks are too few for done to start a screen; in
        // homeToPreviewWithThreePhotosReordered three picks are enough.
        activity.doneContainer.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A third pick makes three; removing the item at selected position 2 brings the count back
        // to 2.
        tapPhoto(activity, 0);
        ((PhotoHolder) holder(activity.selectedList, 2)).removeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", text(activity.selectedCountText));
    }

    @Test
    public void selectionRules() throws Exception {
        // Opened from the preview. Four taps on photo 0 show "4" on its badge and a visible remove
        // icon.
        PhotoSelectActivity activity = openPicker(true, true);
        for (int i = 0; i < 4; i++) {
            tapPhoto(activity, 0);
        }
        assertEquals("4", text(((FolderPhotoHolder) holder(activity.photoList, 0)).countText));
        PhotoHolder first = (PhotoHolder) holder(activity.selectedList, 0);
        assertEquals(View.VISIBLE, first.removeIcon.getVisibility());
        // Dropping to three when opened from the preview shows the "At least 3 images" toast and
        // hides the remove icons. The badge on photo 0 falls to 3.
        first.removeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // three left from the preview: the remove icon goes and a toast warns
        assertEquals(3, MyApplication.selectedImages.size());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("At least 3 images"));
        assertEquals(View.GONE, ((PhotoHolder) holder(activity.selectedList, 0)).removeIcon.getVisibility());
        assertEquals("3", text(((FolderPhotoHolder) holder(activity.photoList, 0)).countText));

        // previewContainer empties the whole selection, setting the count to "0" and the badge to
        // the empty string.
        activity.previewContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MyApplication.selectedImages.size());
        assertEquals("0", text(activity.selectedCountText));
        assertEquals("", text(((FolderPhotoHolder) holder(activity.photoList, 0)).countText));
    }

    @Test
    public void singleModeCropsSquareAndOpensEffect() throws Exception {
        // In single mode a tap on c1 in Camera starts UCropActivity instead of adding to a
        // selection.
        PhotoSelectActivity activity = openPicker(false, false);
        ((ImageTitleHolder) holder(activity.folderList, 1)).thumbnail.performClick();
        tapPhoto(activity, 0);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());

        // Creating the crop activity is enough for it to finish with RESULT_OK; its output file
        // decodes to a 1440x1440 square from the 2000x1500 source.
        Activity ucrop = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        Intent result = shadowOf(ucrop).getResultIntent();
        Uri out = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        Bitmap cropped = BitmapFactory.decodeFile(out.getPath());
        assertEquals(1440, cropped.getWidth());
        assertEquals(1440, cropped.getHeight());

        // Passing the crop result back makes the picker start the effect editor with
        // cache/CropImage.jpg as processedImagePath.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, result);
        Intent effect = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePhotoEffectActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(new File(activity.getCacheDir(), "CropImage.jpg").getPath(), effect.getStringExtra("processedImagePath"));
    }

    @Test
    public void homeToPreviewWithThreePhotosReordered() throws Exception {
        // With an empty selection, the swap screen shows its empty item.
        SwapPhotoActivity empty = Robolectric.buildActivity(SwapPhotoActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_item).getVisibility());

        // These permissions let the home screen's export button open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.layout_export).performClick();
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((ImageTitleHolder) holder(picker.folderList, 1)).thumbnail.performClick();
        for (int i = 0; i < 3; i++) {
            tapPhoto(picker, i);
        }
        // The order is copied before the swap so it can be checked after the move.
        List<PhotoEntry> picked = new ArrayList<>(MyApplication.selectedImages);
        picker.doneContainer.performClick();
        SwapPhotoActivity swap = Robolectric.buildActivity(SwapPhotoActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, swap.findViewById(R.id.empty_item).getVisibility());

        // Calling onMove from position 0 to 2 directly reverses the three picks: after the preview
        // is set up, the selection reads picks 2, 1, 0.
        swap.swipeCallback.onMove(swap.photoRecyclerView, holder(swap.photoRecyclerView, 0), holder(swap.photoRecyclerView, 2));
        swap.nextButton.performClick();
        Intent preview = shadowOf(swap).getNextStartedActivity();
        assertEquals(VideoPhotoActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(VideoPhotoActivity.class, preview).setup();
        assertEquals(List.of(picked.get(2), picked.get(1), picked.get(0)), MyApplication.selectedImages);

        // back from the preview to the swap screen: one removal leaves two, whose remove icons hide
        Intent fromPreview = new Intent(swap, SwapPhotoActivity.class).putExtra("extra_from_preview", true);
        // Reopened from the preview, removing one of three leaves two, and the remaining remove
        // buttons are hidden. Back then finishes with result code 103.
        SwapPhotoActivity again = Robolectric.buildActivity(SwapPhotoActivity.class, fromPreview).setup().get();
        ((SelectedImageHolder) holder(again.photoRecyclerView, 1)).removeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MyApplication.selectedImages.size());
        assertEquals(View.GONE, ((SelectedImageHolder) holder(again.photoRecyclerView, 0)).removeButton.getVisibility());
        again.backButton.performClick();
        assertEquals(103, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }
}
