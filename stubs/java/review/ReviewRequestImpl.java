// Stand-in for a Play In-App Review internal (obfuscated in com.google.android.play:review): the ReviewInfo value (review.zza).
package review;

import android.app.PendingIntent;

public class ReviewRequestImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean completed;

    public ReviewRequestImpl(PendingIntent pendingIntent, boolean completed) {
        this.pendingIntent = pendingIntent;
        this.completed = completed;
    }
}
