package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.callbacks.OnCompleteHandler;
import app.holder.DispatchHolder;
import app.ads.SplashFinishListener;
import app.listeners.SplashListener;
import com.google.android.ump.ConsentInformation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.SplashAppActivity;
import com.bravavio.activity.StartActivity;

import java.util.ArrayList;

/**
 * Shared callback whose behaviour depends on kind; target must be the activity type that kind
 * expects, or the casts below throw ClassCastException.
 */
public final class ActivityCallback implements OnCompleteListener, SplashListener, SplashFinishListener {

    public final int kind;
    public final Object target;

    public ActivityCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns true only when the host consumed the content, meaning receiveContent left nothing
     * unhandled (returned null).
     */
    public boolean commitContent(InputContentInfoCompat contentInfoHolder, int i, Bundle bundle) {
        // Flag bit 1 asks for read permission on the content URI; on API 25+ it must be granted
        // before the URI is handed on, and a failed request rejects the content.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                contentInfoHolder.requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfoHolder.unwrap();
            // The caller's bundle is copied, not changed, so the extra added below never leaks
            // back to the caller.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoCompat.Builder clipBuilder;
        InputContentInfoCompat inputContentInfoWrapper = contentInfoHolder;
        ClipData clipData = new ClipData(inputContentInfoWrapper.getDescription(), new ClipData.Item(inputContentInfoWrapper.getContentUri()));
        // The builder picks the platform-backed form on API 31+ itself. Source 2 is passed.
        clipBuilder = new ContentInfoCompat.Builder(clipData, 2);
        clipBuilder.setLinkUri(inputContentInfoWrapper.getLinkUri());
        clipBuilder.setExtras(bundle);
        ContentInfoCompat clipContent = clipBuilder.build();
        return ViewCompat.performReceiveContent((View) this.target, clipContent) == null;
    }

    @Override
    public void onComplete(Task taskResult) {
        // Kind 0 expects a PhotoEditActivity target; every other kind expects a
        // ShareVideoActivity.
        switch (this.kind) {
            case 0:
                PhotoEditActivity photoEditActivity = (PhotoEditActivity) this.target;
                photoEditActivity.getClass();
                // A failed task is ignored silently; the flow is launched only with a successful
                // ApiResult.
                if (taskResult.isSuccessful()) {
                    ReviewInfo apiResult = (ReviewInfo) taskResult.getResult();
                    photoEditActivity.adRepository.launchReviewFlow(photoEditActivity, apiResult).addOnCompleteListener(new OnCompleteHandler(5));
                    break;
                }
                break;
            default:
                ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.target;
                shareVideoActivity.getClass();
                if (taskResult.isSuccessful()) {
                    review.ReviewInfo apiResult2 = (review.ReviewInfo) taskResult.getResult();
                    shareVideoActivity.adRequestHelper.launchReviewFlow(shareVideoActivity, apiResult2).addOnCompleteListener(new OnCompleteHandler(6));
                    break;
                }
                break;
        }
    }

    @Override
    public void onSplashTimeout() {
        SplashAppActivity splashAppActivity = (SplashAppActivity) this.target;
        // Set before leaving the splash so later code sees initialization as done even if starting
        // StartActivity fails.
        DispatchHolder.initialized = true;
        try {
            Intent intent = new Intent(splashAppActivity, StartActivity.class);
            splashAppActivity.startActivity(intent);
            splashAppActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReady() {
        ArrayList arrayList = StartActivity.templateList;
        StartActivity startActivity = (StartActivity) this.target;
        startActivity.getClass();
        // Marked before the readiness check so the consent request is recorded whether or not ads
        // start now.
        StartActivity.consentRequested.set(true);
        if (((ConsentInformation) StartActivity.contentInfo.consentChecker).canRequestAds()) {
            startActivity.initMobileAds();
        }
        // The flag makes the rating dialog show at most once while the process lives.
        if (!DispatchHolder.enabled) {
            DispatchHolder.getInstance().showRatingDialog(startActivity);
            DispatchHolder.enabled = true;
        }
    }
}
