/*
 * One callback object whose meaning depends on kind and on the runtime type of target. As an
 * OnCompleteListener it receives the result of a review-info request and, on success, launches the
 * in-app review flow from PhotoEditActivity (kind 0) or ShareVideoActivity (other kinds). As a
 * splash listener it moves from SplashAppActivity to StartActivity. As a ready listener on
 * StartActivity it records that consent was requested, starts ads when allowed, and shows the
 * rating dialog while DispatchHolder.enabled is still false. commitContent turns content committed
 * by a keyboard into a ContentInfoCompat and delivers it to the target view.
 */
package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.callbacks.OnCompleteHandler;
import app.holder.DispatchHolder;
import app.ads.SplashFinishListener;
import app.listeners.SplashListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.SplashAppActivity;
import com.bravavio.activity.StartActivity;

import java.util.ArrayList;

public final class ActivityCallback implements OnCompleteListener, SplashListener, SplashFinishListener {

    public final int kind;
    /**
     * Cast differently per method: PhotoEditActivity or ShareVideoActivity in onComplete,
     * SplashAppActivity in onSplashTimeout, StartActivity in onReady, and View in commitContent.
     */
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns true only when the target view consumed all of the content, and false when the view
     * left some of it or the permission request threw.
     */
    public boolean commitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        // With the read permission flag, on API 25+ the permission on the content URI must be
        // granted before the URI is handed on, and a failed request rejects the content.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
            // The unwrapped platform object is stored in a bundle under the ContentInfoCompat
            // extra key; the caller's bundle is copied rather than written into.
            Parcelable parcelable = (Parcelable) contentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // Wraps the single content URI and its description as clip data, marked as coming from an
        // input method.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The builder picks the platform-backed form on API 31+ itself.
        ContentInfoCompat.Builder clipBuilder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        clipBuilder.setLinkUri(contentInfo.getLinkUri());
        clipBuilder.setExtras(bundle);
        ContentInfoCompat clipContent = clipBuilder.build();
        // performReceiveContent returns whatever the view did not consume, so null means
        // everything was taken and the commit counts as handled.
        return ViewCompat.performReceiveContent((View) this.target, clipContent) == null;
    }

    @Override
    public void onComplete(Task taskResult) {
        switch (this.kind) {
            case 0:
                PhotoEditActivity photoEditActivity = (PhotoEditActivity) this.target;
                // A failed review-info request is dropped without a retry; the review flow only
                // starts with a ReviewInfo from a successful task.
                if (taskResult.isSuccessful()) {
                    ReviewInfo apiResult = (ReviewInfo) taskResult.getResult();
                    photoEditActivity.reviewManager.launchReviewFlow(photoEditActivity, apiResult).addOnCompleteListener(new OnCompleteHandler(5));
                    break;
                }
                break;
            default:
                ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.target;
                if (taskResult.isSuccessful()) {
                    review.ReviewInfo apiResult2 = (review.ReviewInfo) taskResult.getResult();
                    shareVideoActivity.reviewManager.launchReviewFlow(shareVideoActivity, apiResult2).addOnCompleteListener(new OnCompleteHandler(6));
                    break;
                }
                break;
        }
    }

    @Override
    public void onSplashTimeout() {
        SplashAppActivity splashAppActivity = (SplashAppActivity) this.target;
        // The flag is set before navigating, so it is already true even if starting StartActivity
        // throws below.
        DispatchHolder.initialized = true;
        try {
            Intent intent = new Intent(splashAppActivity, StartActivity.class);
            // Finishing removes the splash from the back stack, so Back from StartActivity does
            // not return to it.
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
        // Consent is marked as requested before the ad check below runs.
        StartActivity.consentRequested.set(true);
        // Mobile ads are initialized only when the consent state allows ad requests.
        if (StartActivity.contentInfo.consentChecker.canRequestAds()) {
            startActivity.initMobileAds();
        }
        // The guard flag is set after the dialog is requested, so later calls skip the dialog.
        if (!DispatchHolder.enabled) {
            DispatchHolder.getInstance().showRatingDialog(startActivity);
            DispatchHolder.enabled = true;
        }
    }
}
