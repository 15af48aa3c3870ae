/*
 * Serves as the ad gate's completion callback for the photo picker: for kind 8 it starts
 * SinglePhotoEffectActivity with the uri's path as the processedImagePath extra. Any other kind
 * falls through the switch with no effect.
 */
package tasks;

import android.content.Intent;
import android.net.Uri;

import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;

import listeners.AdGateListener;

/**
 * Kind 8: once the gate is done, opens the effect editor on the cropped photo.
 */
public final class UriTask implements AdGateListener {
    public final PhotoSelectActivity activity;
    public final Uri uri;
    public final int kind;
    public final boolean flag;

    public UriTask(PhotoSelectActivity activity, Uri uri, int kind, boolean flag) {
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onDone() {
        switch (kind) {
            case 8:
                // The editor gets uri.getPath(), only the path part of the uri, not the full uri
                // string.
                activity.startActivity(new Intent(activity, SinglePhotoEffectActivity.class).putExtra("processedImagePath", uri.getPath()));
                break;
        }
    }
}
