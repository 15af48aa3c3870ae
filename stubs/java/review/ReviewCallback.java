// Stand-in for a Play In-App Review internal (obfuscated in com.google.android.play:review): the review service callback (review.zzf): turns the service answer into a ReviewInfo.
package review;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewCallback {
    public final ReviewManager manager;
    public final TaskCompletionSource source;

    public ReviewCallback(ReviewManager manager, TaskCompletionSource source, TaskCompletionSource same) {
        this.manager = manager;
        this.source = source;
    }

    public void onGetLaunchReviewFlowInfo(Bundle bundle) {
        source.trySetResult(new ReviewRequestImpl((PendingIntent) bundle.getParcelable("confirmation_intent"), bundle.getBoolean("is_review_no_op")));
    }
}
