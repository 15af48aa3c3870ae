package app.handler;

import android.content.Context;

/**
 * Stand-in for the runtime-permissions helper library's handler (not available): told once the
 * permissions asked for through Permissions.check are all granted, or that one was denied.
 */
public abstract class PermissionCallback {
    public abstract void onPermissionGranted();

    public void onPermissionDenied(Context context) {
    }
}
