/*
 * Lets the user pick photos from albums and shows the running selection. onCreate binds the views
 * with initViews, then setupAdapters builds three adapters: a vertical album list, a three-column
 * photo grid and a horizontal strip of selected photos. It then attaches PhotoSelectCallback
 * listeners with indices 0, 1 and 2. The album map and the selection live in
 * MyApplication.instance, which the activity and all three adapters share, and the counter text
 * shows the size of its selectedImages. When adManager is non-null, its AdView is paused, resumed
 * and destroyed along with the activity.
 */
package com.bravavio.activity;

import com.google.android.ump.ConsentInformation;

import ads.AdView;

import listeners.NavClickListener;

import app.adapter.FolderAdapter;
import app.adapter.PhotoAdapter;
import app.adapter.FolderPhotoAdapter;
import app.ads.ConsentManager;
import app.holder.DispatchHolder;
import app.util.SwitchRunnable;
import sort.ItemComparator;
import tasks.UriTask;
import app.ui.PhotoSelectCallback;
import app.ui.PhotoSelectClickListener;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;
import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class PhotoSelectActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public AdView adManager;
    public MyApplication app;
    public ImageView backButton;
    public FrameLayout adContainer;
    public LinearLayout doneContainer;
    /**
     * Set in onCreate from whether the "extra_from_preview" extra is present; onBackPressed uses
     * it to choose between returning a result and clearing the selection.
     */
    public boolean fromPreview = false;
    public RecyclerView folderList;
    public FolderAdapter folderAdapter;
    public FolderPhotoAdapter photoAdapter;
    public RecyclerView photoList;
    /**
     * Set in onPause and cleared in onResume, so the grid, strip and counter are refreshed only
     * when coming back from a pause, not on the first resume after onCreate.
     */
    public boolean paused = false;
    public LinearLayout previewContainer;
    public RecyclerView selectedList;
    public PhotoAdapter selectedAdapter;
    public TextView selectedCountText;
    public TextView doneText;
    public TextView titleText;
    public TextView folderNameText;

    /**
     * Must run before setupAdapters, which uses folderList, photoList, selectedList and
     * selectedCountText and would throw on null views otherwise.
     */
    public final void initViews() {
        backButton = findViewById(R.id.img_back);
        doneContainer = findViewById(R.id.done_container);
        previewContainer = findViewById(R.id.preview_container);
        selectedCountText = findViewById(R.id.selected_photot_sizee);
        folderList = findViewById(R.id.album_content);
        photoList = findViewById(R.id.photo_list);
        doneText = findViewById(R.id.txt_done);
        titleText = findViewById(R.id.textView);
        folderNameText = findViewById(R.id.txt_folder_name);
        selectedList = findViewById(R.id.preview_list);

        titleText.setText("Selected Photos");
        selectedList.setVisibility(View.VISIBLE);

        doneContainer.setOnClickListener(new NavClickListener(1, this));

        // One listener class serves both controls; the index 0 or 1 tells PhotoSelectClickListener
        // which control it is attached to.
        backButton.setOnClickListener(new PhotoSelectClickListener(this, 0));
        previewContainer.setOnClickListener(new PhotoSelectClickListener(this, 1));
    }

    /**
     * Requires app to be assigned already, because the last step reads app.selectedImages;
     * onCreate sets it first.
     */
    public final void setupAdapters() {
        folderAdapter = new FolderAdapter();
        MyApplication application = MyApplication.instance;
        folderAdapter.app = application;
        // Fills folderImages before its keys are read. The keys are copied into a new list, so
        // sorting below does not touch the map.
        application.loadFolderImages();
        Set<String> folderKeys = application.folderImages.keySet();
        ArrayList<String> folderNames = new ArrayList<>(folderKeys);
        // The adapter holds the same list object that is sorted two lines down, so it sees the
        // sorted order.
        folderAdapter.folderNames = folderNames;
        folderAdapter.requestManager = Glide.with(this);
        Collections.sort(folderNames, new ItemComparator(4));
        // Folder names are sorted before the first one is taken, so the initially selected album
        // is the first in ItemComparator(4) order; with no albums none is selected and the grid
        // stays empty.
        application.selectedFolder = folderNames.isEmpty() ? null : folderNames.get(0);
        folderAdapter.inflater = LayoutInflater.from(this);

        photoAdapter = new FolderPhotoAdapter();
        photoAdapter.app = MyApplication.instance;
        photoAdapter.inflater = LayoutInflater.from(this);
        photoAdapter.requestManager = Glide.with(this);
        // Both adapters get the full physical screen width in pixels from the system resources,
        // not a width measured from this activity's views.
        photoAdapter.itemSize = Resources.getSystem().getDisplayMetrics().widthPixels;

        selectedAdapter = new PhotoAdapter();
        selectedAdapter.activity = this;
        selectedAdapter.app = MyApplication.instance;
        selectedAdapter.inflater = LayoutInflater.from(this);
        selectedAdapter.requestManager = Glide.with(this);
        selectedAdapter.itemSize = Resources.getSystem().getDisplayMetrics().widthPixels;

        folderList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        folderList.setItemAnimator(new DefaultItemAnimator());
        folderList.setAdapter(folderAdapter);

        // Three columns; the album list above is vertical and the selection strip below is
        // horizontal.
        photoList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        photoList.setItemAnimator(new DefaultItemAnimator());
        photoList.setAdapter(photoAdapter);

        selectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedList.setScrollContainer(true);
        // With no item animator, changes to the selection strip show without animation.
        selectedList.setItemAnimator(null);
        selectedList.setAdapter(selectedAdapter);

        // Shows the selection count as plain digits, for example "3" when three images are
        // selected.
        selectedCountText.setText("" + app.selectedImages.size());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 69 and the extra key are uCrop's, so only a finished crop with an output Uri
        // starts the UriTask.
        if (resultCode == RESULT_OK && requestCode == 69) {
            // data is only read inside this branch, where the result is RESULT_OK.
            Uri outputUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (outputUri != null) {
                DispatchHolder.getInstance().attachActivity(this, new UriTask(this, outputUri, 8, false));
            }
        }
        if (resultCode == 96) {
            ((Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error")).getMessage();
        }
    }

    /**
     * From preview, it reports RESULT_OK and keeps the selection. Otherwise it clears framePaths
     * and the selection in the shared application object before the default back handling finishes
     * the activity.
     */
    @Override
    public final void onBackPressed() {
        if (fromPreview) {
            setResult(RESULT_OK);
            finish();
        } else {
            app.framePaths.clear();
            app.clearSelection();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_select);

        // Any exception during setup is printed and swallowed, which can leave the screen partly
        // wired with some adapters or listeners unset.
        try {
            app = MyApplication.instance;
            fromPreview = getIntent().hasExtra("extra_from_preview");

            initViews();
            setupAdapters();

            // Listeners are attached only after setupAdapters has created the three adapters.
            folderAdapter.listener = new PhotoSelectCallback(this, 0);
            photoAdapter.listener = new PhotoSelectCallback(this, 1);
            selectedAdapter.listener = new PhotoSelectCallback(this, 2);

            // StartActivity.adReady controls the bottom bar and the done button together; both are
            // shown or both are gone.
            boolean ready = StartActivity.adReady;
            int visibility = ready ? View.VISIBLE : View.GONE;
            findViewById(R.id.rel_bottom).setVisibility(visibility);
            findViewById(R.id.done_container).setVisibility(visibility);

            adContainer = findViewById(R.id.adView);
            ConsentManager infoHolder = ConsentManager.getInstance(getApplicationContext());
            ConsentInformation consentChecker = infoHolder.consentChecker;
            // Without ad consent, the ad frame is hidden. With consent, SwitchRunnable(1, this) is
            // posted to the ad container's queue and runs later on the UI thread, after this
            // onCreate pass.
            boolean consentOk = consentChecker.canRequestAds();
            if (consentOk) {
                adContainer.post(new SwitchRunnable(1, this));
            } else {
                findViewById(R.id.adFrame).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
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
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The null check on adManager below is separate, so the ad is resumed on every resume,
            // while the lists are refreshed only after a pause.
            if (paused) {
                paused = false;
                selectedCountText.setText("" + app.selectedImages.size());
                photoAdapter.notifyDataSetChanged();
                selectedAdapter.notifyDataSetChanged();
            }

            var adView = adManager;
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
