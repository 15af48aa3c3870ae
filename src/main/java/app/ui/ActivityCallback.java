package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.callbacks.OnCompleteHandler;
import app.checks.Checks;
import app.common.AdRequestBuilder;
import app.content.ClipBuilder;
import app.content.ClipContent;
import app.content.ContentInfoUtils;
import app.content.LegacyClipBuilder;
import app.holder.DispatchHolder;
import app.input.ContentInfoHolder;
import app.input.InputContentInfoWrapper;
import app.listeners.SplashFinishListener;
import app.listeners.SplashListener;
import app.review.ApiResult;
import app.support.AdConsentChecker;
import app.tasks.StartListener;
import app.tasks.TaskResult;
import app.widget.HostActivity;

import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.SplashAppActivity;
import com.bravavio.activity.StartActivity;

import java.util.ArrayList;

/**
 * Shared callback whose behaviour depends on kind; target must be the activity type that kind
 * expects, or the casts below throw ClassCastException.
 */
public final class ActivityCallback implements StartListener, SplashListener, SplashFinishListener {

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
    public boolean commitContent(ContentInfoHolder contentInfoHolder, int i, Bundle bundle) {
        // Flag bit 1 asks for read permission on the content URI; on API 25+ it must be granted
        // before the URI is handed on, and a failed request rejects the content.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentInfoWrapper) contentInfoHolder.wrapper).requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoWrapper) contentInfoHolder.wrapper).unwrap();
            // The caller's bundle is copied, not changed, so the extra added below never leaks
            // back to the caller.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipBuilder clipBuilder;
        InputContentInfoWrapper inputContentInfoWrapper = (InputContentInfoWrapper) contentInfoHolder.wrapper;
        ClipData clipData = new ClipData(inputContentInfoWrapper.getDescription(), new ClipData.Item(inputContentInfoWrapper.getContentUri()));
        // API 31+ uses the platform-backed builder; older versions fill the legacy builder's
        // fields directly. Source 2 is passed on both paths.
        if (Build.VERSION.SDK_INT >= 31) {
            clipBuilder = new AdRequestBuilder(clipData, 2);
        } else {
            LegacyClipBuilder legacyClipBuilder = new LegacyClipBuilder();
            legacyClipBuilder.clip = clipData;
            legacyClipBuilder.source = 2;
            clipBuilder = legacyClipBuilder;
        }
        clipBuilder.setLinkUri(inputContentInfoWrapper.getLinkUri());
        clipBuilder.setExtras(bundle);
        ClipContent clipContent = clipBuilder.build();
        return ContentInfoUtils.receiveContent((HostActivity) this.target, clipContent) == null;
    }

    @Override
    public void onResultReceived(TaskResult taskResult) {
        // Kind 0 expects a PhotoEditActivity target; every other kind expects a
        // ShareVideoActivity.
        switch (this.kind) {
            case 0:
                int i = PhotoEditActivity.DEFAULT_MODE;
                PhotoEditActivity photoEditActivity = (PhotoEditActivity) this.target;
                photoEditActivity.getClass();
                // A failed task is ignored silently; the flow is launched only with a successful
                // ApiResult.
                if (taskResult.isSuccessful()) {
                    ApiResult apiResult = (ApiResult) taskResult.getResult();
                    photoEditActivity.adRepository.launchFlow(photoEditActivity, apiResult).addCompleteListener(new OnCompleteHandler(5));
                    break;
                }
                break;
            default:
                int i2 = ShareVideoActivity.DEFAULT_MODE;
                ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.target;
                shareVideoActivity.getClass();
                if (taskResult.isSuccessful()) {
                    ApiResult apiResult2 = (ApiResult) taskResult.getResult();
                    shareVideoActivity.adRepository.launchFlow(shareVideoActivity, apiResult2).addCompleteListener(new OnCompleteHandler(6));
                    break;
                }
                break;
        }
    }

    @Override
    public void onSplashTimeout() {
        int i = SplashAppActivity.DEFAULT_INDEX;
        SplashAppActivity splashAppActivity = (SplashAppActivity) this.target;
        Checks.checkNotNull("this$0", splashAppActivity);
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
    public void onStartReady() {
        ArrayList arrayList = StartActivity.templateList;
        StartActivity startActivity = (StartActivity) this.target;
        startActivity.getClass();
        // Marked before the readiness check so the consent request is recorded whether or not ads
        // start now.
        StartActivity.consentRequested.set(true);
        if (((AdConsentChecker) StartActivity.consentManager.checker).isReady()) {
            startActivity.initMobileAds();
        }
        // The flag makes the rating dialog show at most once while the process lives.
        if (!DispatchHolder.enabled) {
            DispatchHolder.getInstance().showRatingDialog(startActivity);
            DispatchHolder.enabled = true;
        }
    }
}
