/*
 * Shows the selected photos in a three-column grid while app.isReplaceMode is set. The flag is set
 * on create and cleared on the back and exit paths shown. An ItemTouchHelper driven by
 * PhotoGridCallback handles touch gestures on items, and the back and next buttons use
 * SwapPhotoClickListener codes 0 and 1. When the activity is started with extra_from_preview,
 * leaving returns result 103 to the caller; otherwise leaving opens VideoPhotoActivity. A banner
 * ad view, when set, follows the activity's pause, resume and destroy.
 */
package com.bravavio.activity;

import app.util.SwitchRunnable;

import app.ads.AdView;
import app.ads.AdViewBase;

import app.ui.PhotoGridCallback;
import app.ui.SwapPhotoClickListener;

import app.adapter.MediaAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;
import com.bravavio.views.EmptyRecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ConsentManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwapPhotoActivity extends AppCompatActivity {
    public static final int stateFlag = 0;
    public ImageView backButton;
    public MediaAdapter photoAdapter;
    public EmptyRecyclerView photoRecyclerView;
    public final PhotoGridCallback swipeCallback = new PhotoGridCallback(this, 0);
    public AdView bannerAdView;
    public FrameLayout adContainer;
    public LinearLayout nextButton;
    public MyApplication app;
    /**
     * True only when the launching intent carries the extra_from_preview key.
     */
    public boolean fromPreview = false;

    /**
     * In the preview case it sets result 103 and finishes. Otherwise it starts VideoPhotoActivity
     * without finishing, so this screen stays on the back stack.
     */
    public final void exitToPrevious() {
        app.isReplaceMode = false;
        if (fromPreview) {
            setResult(103);
            finish();
        } else {
            startActivity(new Intent(this, VideoPhotoActivity.class));
        }
    }

    @Override
    public final void onBackPressed() {
        // Opened from the preview, back goes through exitToPrevious so the caller gets result 103.
        // Otherwise swap mode is cleared and the default back handling applies.
        if (fromPreview) {
            exitToPrevious();
        } else {
            // Swap mode is cleared before the default handling closes the screen.
            app.isReplaceMode = false;
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_swap_photo);
        // hasExtra checks only the key, so any value, even false, counts as coming from the
        // preview.
        fromPreview = getIntent().hasExtra("extra_from_preview");
        app = MyApplication.instance;
        app.isReplaceMode = true;
        adContainer = findViewById(R.id.adPremiumView);
        // With consent, the ad setup is posted to the container's queue and runs after onCreate
        // returns. Without consent, the native view is hidden.
        if (ConsentManager.getInstance(getApplicationContext()).consentChecker.canRequestAds()) {
            adContainer.post(new SwitchRunnable(5, this));
        } else {
            findViewById(R.id.nativeViewVideoPhoto).setVisibility(View.GONE);
        }
        photoRecyclerView = findViewById(R.id.grid_photos);
        backButton = findViewById(R.id.back);
        nextButton = findViewById(R.id.make);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        photoAdapter = new MediaAdapter(this);
        photoRecyclerView.setLayoutManager(layoutManager);
        photoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        photoRecyclerView.setEmptyView(findViewById(R.id.empty_item));
        photoRecyclerView.setAdapter(photoAdapter);
        // Attaching the helper applies the gestures defined in swipeCallback to the grid.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(photoRecyclerView);
        backButton.setOnClickListener(new SwapPhotoClickListener(this, 0));
        nextButton.setOnClickListener(new SwapPhotoClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdViewBase adViewBase = this.bannerAdView;
        if (adViewBase != null) {
            adViewBase.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdViewBase adViewBase = this.bannerAdView;
        if (adViewBase != null) {
            adViewBase.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The grid is redrawn on each resume so that changes made while another screen was on top
        // are shown.
        RecyclerView.Adapter adapter = this.photoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        AdViewBase adViewBase = this.bannerAdView;
        if (adViewBase != null) {
            adViewBase.resume();
        }
    }
}
