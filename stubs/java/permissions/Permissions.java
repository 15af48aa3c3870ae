package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.handler.PermissionCallback;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the runtime-permissions helper library (not available). check() asks Android for the
 * permissions that are not granted yet and calls the handler: onPermissionGranted when all are
 * granted, onPermissionDenied otherwise. The rationale text is not shown.
 */
public final class Permissions {
    private static final AtomicInteger requests = new AtomicInteger();

    private Permissions() {
    }

    public static void check(Context context, String[] permissions, String rationale, PermissionCallback handler) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            handler.onPermissionGranted();
            return;
        }
        // The library starts its own permission activity, so any context works there; this stub
        // denies at once when the context is not a ComponentActivity.
        if (!(context instanceof ComponentActivity)) {
            handler.onPermissionDenied(context);
            return;
        }
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "Permissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
                        handler.onPermissionGranted();
                    } else {
                        handler.onPermissionDenied(context);
                    }
                });
        holder[0].launch(permissions);
    }
}
