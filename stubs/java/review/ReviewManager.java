// Stand-in for a Play In-App Review internal (obfuscated in com.google.android.play:review): the ReviewManager implementation (zzi). The binding to the Play Store review service is not stood in: serviceQueue stays null, as on a device without the Play Store.
package review;

import android.content.Context;

import remote.PlayLogger;
import reviewservice.TaskQueue;

public class ReviewManager {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public TaskQueue serviceQueue;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
    }
}
