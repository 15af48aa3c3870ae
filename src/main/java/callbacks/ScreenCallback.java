package callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.ActionClickListener;

import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.VideoEffectActivity;

import listeners.AdGateListener;

/**
 * Activity result callbacks by kind. Kind 15: the trim screen came back; when it saved a song, the
 * music picker returns 101 with "result" true. Kind 21: past the interstitial gate, the
 * video effect screen renders its video.
 */
public final class ScreenCallback implements ActivityResultCallback<ActivityResult>, AdGateListener {
    public final int kind;
    public final Object owner;

    public ScreenCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Whatever the kind, the owner here must be a MusicSelectActivity.
        MusicSelectActivity activity = (MusicSelectActivity) this.owner;
        if (result.getResultCode() == MusicSelectActivity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("result", true);
            // 101 with "result" true is exactly what ResultCallback accepts as a chosen song.
            activity.setResult(101, intent);
            activity.finish();
        }
    }

    @Override
    public final void onDone() {
        switch (kind) {
            case 21:
                ((VideoEffectActivity) ((ActionClickListener) this.owner).context).renderVideo();
                return;
            default:
                return;
        }
    }
}
