package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bravavio.activity.VideoPhotoActivity;

/**
 * Result of the pickers the preview launches, sent to VideoPhotoActivity.onActivityResult by the
 * picker's result code: 101 music (only with "result" true), -1 the photo picker (request 102),
 * 103 the swap screen.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final VideoPhotoActivity activity;

    public ResultCallback(VideoPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int code = result.getResultCode();
        Intent data = result.getData();
        // A music result counts only with "result" true; otherwise it becomes 0 and no longer
        // arrives as 101.
        if (code == 101 && (data == null || !data.getBooleanExtra("result", false))) {
            code = Activity.RESULT_CANCELED;
        }
        // The picker's code is passed on as the request code, with RESULT_OK (-1) mapped to 102.
        // The result code passed on is always RESULT_OK.
        activity.onActivityResult(code == Activity.RESULT_OK ? 102 : code, Activity.RESULT_OK, data);
    }
}
