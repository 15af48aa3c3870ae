/*
 * Loads a list from the network into a single-column RecyclerView, asks for an in-app review flow
 * and, when consent allows, loads a native ad. The list request is built with the string returned
 * by the native getContext() method and is queued on MyApplication.requestQueue. Responses go to
 * PhotoListResponseListener and errors to ErrorLogListener. The static initializer loads the
 * "mediacore" library, which has to happen before any of the three native methods is called.
 */
package com.bravavio.activity;

import callbacks.ScreenCallback;

import com.google.android.gms.ads.AdLoaderBuilder;
import com.google.android.gms.ads.AdLoader;

import app.ui.ActivityCallback;
import app.ui.AdVisibilityListener;
import app.ui.ErrorLogListener;
import ui.PhotoEditClickListener;
import app.ui.PhotoEditRequest;
import app.ui.PhotoListResponseListener;

import app.adapter.EffectAdapter;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.ads.ConsentManager;

import adrequest.RequestOptionsBuilder;
import adrequest.RequestOptions;
import adrequest.RequestParcelFactory;
import adrequest.FlagReader;

import support.TaskExecutors;
import adsutil.ClientLog;

import app.di.Cb;
import app.di.ConfigKeys;
import app.di.FeatureFlags;

import app.media.MediaUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class PhotoEditActivity extends AppCompatActivity {

   public RecyclerView photoList;
   public EffectAdapter photoAdapter;
   public ArrayList photoItems;
   public LinearLayout emptyView;
   public ProgressDialog loadingDialog;
   public ReviewManager reviewManager;
   public Cb nativeAd;
   public static final int DEFAULT_MODE = 0;

   public static native String getBaseContextData();

   public static native String getWish();

   public native String getContext();

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_photoedit);
      this.emptyView = findViewById(R.id.layt);
      this.photoList = findViewById(R.id.recycleview);
      // A grid with a span of 1 lays the items out in one column.
      this.photoList.setLayoutManager(new GridLayoutManager(this, 1));

      this.loadingDialog = new ProgressDialog(this);
      this.loadingDialog.setMessage("Please wait...");

      // With no network, no request is sent and the loading dialog is never shown.
      if (MediaUtils.isNetworkAvailable(this)) {
         this.loadingDialog.show();
         // getContext() here is the native method declared above, and its string is passed into
         // the request.
         PhotoEditRequest request = new PhotoEditRequest(this, getContext(),
                 new PhotoListResponseListener(this), new ErrorLogListener());

         MyApplication.requestQueue.add(request);
      }
      findViewById(R.id.backbtn).setOnClickListener(new PhotoEditClickListener(0, this));
      // Falls back to the activity if the application context is null, so ReviewManagerFactory
      // always gets a context.
      Context context = getApplicationContext();
      if (context == null) {
         context = this;
      }
      this.reviewManager = ReviewManagerFactory.create(context);
      // The review flow request completes asynchronously, and its result goes to
      // ActivityCallback(0).
      this.reviewManager.requestReviewFlow().addOnCompleteListener(new ActivityCallback(0, this));

      if (ConsentManager.getInstance(getApplicationContext()).consentChecker.canRequestAds()) {
         AdLoaderBuilder builder = new AdLoaderBuilder(this, getString(R.string.adview_id));
         // Loaded native ads are handed to ScreenCallback(16), and ad events go to
         // AdVisibilityListener(1).
         builder.forNativeAd(new ScreenCallback(16, this));
         builder.withAdListener(new AdVisibilityListener(1, this));
         AdLoader adLoader = builder.build();
         RequestOptionsBuilder config = new RequestOptionsBuilder();
         config.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
         RequestOptions request = new RequestOptions(config);
         Context adContext = adLoader.context;
         // ConfigKeys is initialized with the loader's context before the flags below are read.
         ConfigKeys.init(adContext);
         // The same dispatch as the trim screen: the request is sent directly unless both flags
         // are on, and then it is handed to TaskExecutors.background.
         Boolean enabled = (Boolean) FeatureFlags.backgroundLoad.get();
         if (!enabled) {
            try {
               adLoader.service.loadAd(RequestParcelFactory.create(adContext, request));
            } catch (RemoteException ignored) {
               ClientLog.logFailure();
            }
         } else {
            Object flagKey = ConfigKeys.BACKGROUND_AD_LOAD;
            enabled = (Boolean) FlagReader.instance.values.get(flagKey);
            if (!enabled) {
               try {
                  adLoader.service.loadAd(RequestParcelFactory.create(adContext, request));
               } catch (RemoteException ignored) {
                  ClientLog.logFailure();
               }
            } else {
               TaskExecutors.background.execute(new app.support.StepRunnable(adLoader, request, 12, false));
            }
         }
      } else {
         // Without consent the ad slot is hidden.
         this.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
      }
   }

   @Override
   public final void onDestroy() {
      // nativeAd is destroyed after super.onDestroy(), and only if one was stored.
      super.onDestroy();
      if (this.nativeAd != null) {
         this.nativeAd.destroy();
      }
   }

   static {
      // Runs once when the class is initialized, so the library is loaded before onCreate can
      // reach getContext().
      System.loadLibrary("mediacore");
   }
}
