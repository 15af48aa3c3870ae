/*
 * Static one-line wrappers over platform notification, app-ops and permission calls. The class is
 * abstract and holds no state.
 */
package app.util;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

public abstract class NotificationHelper {
   public static Notification.Action.Builder createAction(Icon icon, CharSequence title, PendingIntent intent) {
      return new Notification.Action.Builder(icon, title, intent);
   }

   public static Object getAppOpsManager(Context context) {
      // The manager is returned as Object, so callers cast it to AppOpsManager themselves.
      return context.getSystemService(AppOpsManager.class);
   }

   public static int noteProxyOp(AppOpsManager manager, String op, String proxiedPackageName) {
      // The NoThrow variant reports a failed check as a mode value instead of throwing
      // SecurityException.
      return manager.noteProxyOpNoThrow(op, proxiedPackageName);
   }

   public static String permissionToOp(String permission) {
      return AppOpsManager.permissionToOp(permission);
   }

   public static void requestPermissions(androidx.appcompat.app.AppCompatActivity activity, String[] permissions, int requestCode) {
      // Results arrive later through the activity's onRequestPermissionsResult.
      activity.requestPermissions(permissions, requestCode);
   }

   public static void setLargeIcon(Notification.Builder builder, Icon icon) {
      builder.setLargeIcon(icon);
   }
}
