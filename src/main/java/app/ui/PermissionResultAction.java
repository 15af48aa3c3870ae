/*
 * Runs the follow-up step once a permission request settles, choosing by an action code set at
 * construction. On grant, each code casts the stored listener to the type that code expects and
 * starts the next screen from its activity. On denial every code shows the same short toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.SavedVideoActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.VideoPhotoActivity;


import app.handler.PermissionCallback;

public final class PermissionResultAction extends PermissionCallback {
    /**
     * Code 0 pairs with a SinglePhotoEffectClickListener, codes 1 to 4 with a StartClickListener,
     * and any other code with a VideoPhotoActivity passed as the listener; a mismatch fails with
     * ClassCastException at grant time.
     */
    public final int action;
    public final View.OnClickListener listener;

    public PermissionResultAction(View.OnClickListener onClickListener, int action) {
        this.action = action;
        this.listener = onClickListener;
    }

    @Override // app.handler.PermissionCallback
    public final void onPermissionDenied(Context context) {
        switch (this.action) {
            case 0:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override // app.handler.PermissionCallback
    public final void onPermissionGranted() {
        View.OnClickListener onClickListener = this.listener;
        switch (this.action) {
            case 0: {
                // Reached from SinglePhotoEffectClickListener once the audio read permission is
                // granted, so this repeats the launch that listener makes directly on older
                // platform levels.
                SinglePhotoEffectClickListener singlePhotoEffectClickListener = (SinglePhotoEffectClickListener) onClickListener;
                singlePhotoEffectClickListener.activity.resultLauncher.launch(new Intent(singlePhotoEffectClickListener.activity, MusicSelectActivity.class));
                break;
            }
            case 1: {
                StartClickListener startClickListener = (StartClickListener) onClickListener;
                // Codes 1 and 2 differ only in the adReady value StartActivity holds when photo
                // selection starts.
                StartActivity.adReady = Boolean.FALSE;
                StartActivity.startPhotoSelect(startClickListener.activity);
                break;
            }
            case 2: {
                StartClickListener startClickListener = (StartClickListener) onClickListener;
                StartActivity.adReady = Boolean.TRUE;
                StartActivity.startPhotoSelect(startClickListener.activity);
                break;
            }
            case 3: {
                // Clears adsEnabled before opening a video chooser; the picked video comes back to
                // the activity's onActivityResult under request code 444.
                StartActivity.adsEnabled = Boolean.FALSE;
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_PICK);
                ((StartClickListener) onClickListener).activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), 444);
                break;
            }
            case 4: {
                StartClickListener startClickListener = (StartClickListener) onClickListener;
                startClickListener.activity.startActivity(new Intent(startClickListener.activity, SavedVideoActivity.class));
                break;
            }
            default: {
                // Here the listener object itself must be the activity, since it is cast directly
                // rather than read from a field.
                VideoPhotoActivity videoPhotoActivity = (VideoPhotoActivity) onClickListener;
                videoPhotoActivity.pickLauncher.launch(new Intent(videoPhotoActivity, MusicSelectActivity.class));
                break;
            }
        }
    }
}
