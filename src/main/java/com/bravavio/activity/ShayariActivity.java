/*
 * Shows a vertical list of text items loaded from a URL, with text-to-speech for the rows, and a
 * banner ad when consent allows. onCreate reads the title and color from the launching intent,
 * builds a ShayariAdapter around the same wishList instance, and then starts a load through
 * loadWishes. loadWishes switches between the loader and the no-network view, and when the network
 * is up it queues a ShayariRequest on the application's request queue with listeners that receive
 * this activity. The pause, resume and destroy callbacks are forwarded to the banner controller
 * when it exists, and onDestroy also stops the adapter's TextToSpeech.
 */
package com.bravavio.activity;

import app.util.SwitchRunnable;

import ads.AdLifecycleController;
import ads.BannerAdController;

import app.ui.OrientationListener;
import app.ui.ShayariErrorListener;
import app.ui.ShayariRequest;
import app.ui.ShayariResponseListener;

import app.adapter.ShayariAdapter;
import app.adapter.TtsInitListener;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;

import app.ads.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import app.media.MediaUtils;

import java.util.ArrayList;

public class ShayariActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate only after the list is set up; onDestroy reads its tts, so it stays
     * null if onCreate failed earlier.
     */
    public ShayariAdapter adapter;

    public FrameLayout adContainer;

    public BannerAdController adView;

    /**
     * Starts as "no" and keeps that value if decryptAes throws in onCreate.
     */
    public String packageCheck = "no";

    public RecyclerView recyclerView;

    /**
     * The same instance is handed to the adapter as its items, so changes to this list followed by
     * a notify call show up in the rows.
     */
    public final ArrayList wishList = new ArrayList<>();

    public String title;

    public int colorId;

    public TextView titleView;

    /**
     * Shows the loader and hides the network view, then either queues the request or swaps the two
     * views back so the no-network view is shown. On the network path the loader stays visible,
     * and hiding it is left to the listeners.
     */
    public final void loadWishes(String url) {
        try {
            // Each view toggle is wrapped in a try, so a layout without one of these ids only logs
            // an exception instead of stopping the load.
            findViewById(R.id.loader).setVisibility(View.VISIBLE);
            findViewById(R.id.network).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MediaUtils.isNetworkAvailable(this)) {
            MyApplication.instance.addToRequestQueue(new ShayariRequest(this, url, new ShayariResponseListener(this), new ShayariErrorListener(this)));
            // The early return keeps the no-network views from being shown once a request is
            // queued.
            return;
        }
        try {
            findViewById(R.id.loader).setVisibility(View.GONE);
            findViewById(R.id.network).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shayari);
        ImageView backButton = findViewById(R.id.ivBack);
        this.titleView = findViewById(R.id.tvTitle);
        backButton.setOnClickListener(new OrientationListener(1, this));
        try {
            this.packageCheck = MediaUtils.decryptAes(getPackageName(), "ZId3P3wFo9LSBnbZSaoIdA==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.title = getIntent().getStringExtra("TITLEWISH");
            // When the extra is absent, the value falls back to the primary color resource id.
            this.colorId = getIntent().getIntExtra("COLORID", R.color.colorPrimary);
            this.titleView.setText(this.title);
            this.recyclerView = findViewById(R.id.rvquote);
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            ShayariAdapter shayariAdapter = new ShayariAdapter();
            // An adapter starting at -1 has not yet handled any row position.
            shayariAdapter.lastPosition = -1;
            shayariAdapter.activity = this;
            shayariAdapter.color = this.colorId;
            shayariAdapter.items = this.wishList;
            // The init listener is given the adapter, so the speech engine's init result goes back
            // to the adapter that owns tts.
            shayariAdapter.tts = new TextToSpeech(this, new TtsInitListener(shayariAdapter));
            this.adapter = shayariAdapter;
            this.recyclerView.setAdapter(shayariAdapter);
            // An empty list triggers a fetch from the URL returned by PhotoEditActivity.getWish().
            // A list that already has items is only redrawn, and its loader is hidden.
            if (this.wishList.isEmpty()) {
                this.wishList.clear();
                loadWishes(PhotoEditActivity.getWish());
            } else {
                this.adapter.notifyDataSetChanged();
                try {
                    findViewById(R.id.loader).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.adContainer = findViewById(R.id.adContainerView);
            // The banner is only set up through a posted SwitchRunnable when consent allows ad
            // requests; otherwise the bar that would hold it is hidden.
            if (ConsentManager.getInstance(getApplicationContext()).consentChecker.canRequestAds()) {
                this.adContainer.post(new SwitchRunnable(3, this));
            } else {
                findViewById(R.id.ll_bar).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The adapter is null if onCreate threw before assigning it, so this check prevents a
        // NullPointerException during teardown.
        if (this.adapter != null) {
            this.adapter.tts.stop();
            this.adapter.tts.shutdown();
        }
        // adView is only non-null once a banner has been created, so each lifecycle method checks
        // it before forwarding.
        AdLifecycleController adLifecycleController = this.adView;
        if (adLifecycleController != null) {
            adLifecycleController.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdLifecycleController adLifecycleController = this.adView;
        if (adLifecycleController != null) {
            adLifecycleController.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLifecycleController adLifecycleController = this.adView;
        if (adLifecycleController != null) {
            adLifecycleController.resume();
        }
    }
}
