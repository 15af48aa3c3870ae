/*
 * Lists the saved videos from the "Baby Video Maker" folder under AppStorage.publicDir in a
 * two-column grid. The files are sorted with ItemComparator(2), then each becomes a VideoFileItem
 * with its name and absolute path. The empty view shows when the folder can't be listed or holds
 * no files. The ad frame appears only when the list is non-empty and consent allows ads.
 * roundToTwoDecimals and logFileSize are static helpers for file sizes.
 */
package com.bravavio.activity;

import com.google.android.ump.ConsentInformation;

import app.util.SwitchRunnable;

import ads.AdView;

import listeners.NavClickListener;

import app.ads.ConsentManager;
import app.media.AppStorage;
import sort.ItemComparator;
import app.ui.SavedVideoAdapter;
import app.ui.VideoFileItem;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedVideoActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public AdView adManager;
    public SavedVideoAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public LinearLayout emptyView;
    public FrameLayout adContainer;
    public ArrayList<VideoFileItem> videoFiles = new ArrayList<>();
    /**
     * Built in the constructor and rebuilt in onCreate; this list, not videoFiles, is handed to
     * the adapter.
     */
    public ArrayList<VideoFileItem> displayItems;

    public SavedVideoActivity() {
        new ArrayList<>();
        displayItems = new ArrayList<>();
    }

    /**
     * finish() is called before the default back handling, so the activity closes even if that
     * handling does nothing more.
     */
    @Override
    public final void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cropactivity);

        recyclerView = findViewById(R.id.listView);
        backButton = findViewById(R.id.img_back);
        emptyView = findViewById(R.id.layout_nodata);
        emptyView.setVisibility(View.GONE);

        backButton.setOnClickListener(new NavClickListener(3, this));

        File videoDir = new File(AppStorage.publicDir, "Baby Video Maker");
        // listFiles returns null when the path is not a directory or can't be read. onCreate then
        // stops with the empty view shown, and no adapter is set on the list.
        if (videoDir.listFiles() == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);

        File[] filesRaw = videoDir.isDirectory() ? videoDir.listFiles() : null;
        if (filesRaw != null) {
            // Sorts the array in place, so the grid shows files in ItemComparator(2) order.
            Arrays.sort(filesRaw, new ItemComparator(2));
        }

        videoFiles = new ArrayList<>();
        if (filesRaw != null) {
            for (File file : filesRaw) {
                // The try wraps each file alone, so an exception skips only that file and the loop
                // goes on.
                try {
                    VideoFileItem item = new VideoFileItem();
                    item.name = file.getName();
                    item.filePath = file.getAbsolutePath();
                    logFileSize(file);
                    videoFiles.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (!videoFiles.isEmpty()) {
            findViewById(R.id.adFrame).setVisibility(View.VISIBLE);

            adContainer = findViewById(R.id.adView);
            ConsentManager infoHolder = ConsentManager.getInstance(getApplicationContext());
            ConsentInformation consentChecker = infoHolder.consentChecker;
            boolean consentOk = consentChecker.canRequestAds();
            if (consentOk) {
                // Posted to the ad container's queue, so SwitchRunnable(2, this) runs later on the
                // UI thread.
                adContainer.post(new SwitchRunnable(2, this));
            } else {
                findViewById(R.id.adFrame).setVisibility(View.GONE);
            }

            emptyView.setVisibility(View.GONE);
            displayItems.clear();
            displayItems = new ArrayList<>();
            // A leading null is added and removed after the copy. For files [a, b], the list goes
            // from [null] to [null, a, b] to [a, b], the same items and order as videoFiles.
            displayItems.add(null);
            for (int i = 0; i < videoFiles.size(); i++) {
                displayItems.add(videoFiles.get(i));
            }
            displayItems.remove(0);

            adapter = new SavedVideoAdapter(this, this, displayItems);
            var layoutManager = new GridLayoutManager(this, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats with "#.##", which keeps at most two decimals and drops trailing zeros, then parses
     * the text back into a double. For example, 1536 / 1024 = 1.5 formats as "1.5" and returns
     * 1.5. Any exception while parsing or formatting returns 1.0.
     */
    public static double roundToTwoDecimals(double d) {
        try {
            DecimalFormat format = new DecimalFormat("#.##");
            String formatted = format.format(d);
            Double result = Double.valueOf(formatted);
            return result;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 1.0;
        } catch (Exception e) {
            e.printStackTrace();
            return 1.0;
        }
    }

    public static void logFileSize(File file) {
        // Directories and missing paths return at once.
        if (!file.isFile()) return;

        double sizeBytes = file.length();

        // Handle bytes size
        if (sizeBytes < 1024.0) {
            String.valueOf(sizeBytes).concat("Bytes");
            return;
        }
        int comparison = Double.compare(sizeBytes, 1024.0);
        // Handle KB size
        if (comparison > 0 && sizeBytes < 1.048576E06) {
            String.valueOf(roundToTwoDecimals(sizeBytes / 1024.0)).concat("KB");
            return;
        }
        // Handle MB size
        if (comparison > 0 && sizeBytes < 1.073741824E09) {
            String.valueOf(roundToTwoDecimals(sizeBytes / 1.048576E06)).concat("MB");
            return;
        }
        // Handle GB size
        if (comparison > 0 && !(sizeBytes >= 0.0)) {
            String.valueOf(roundToTwoDecimals(sizeBytes / 1.073741824E09)).concat("GB");
            return;
        }
        // Handle TB size
        String.valueOf(roundToTwoDecimals(sizeBytes / 0.0)).concat("TB");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adManager is null-checked in each lifecycle method, since it may never be set.
        var adView = adManager;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        var adView = adManager;
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        var adView = adManager;
        if (adView != null) {
            adView.resume();
        }
    }
}
