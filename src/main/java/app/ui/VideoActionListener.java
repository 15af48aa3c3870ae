package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravavio.activity.ShareVideoActivity;

/** Kind 2: the single photo editor's "saved" panel plays the saved video on the share screen. */
public final class VideoActionListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final String path;

    public VideoActionListener(Activity activity, int kind, String path) {
        this.activity = activity;
        this.kind = kind;
        this.path = path;
    }

    /**
     * Kind is not checked. Whatever path was given goes to the share screen as "filepath".
     */
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ShareVideoActivity.class).putExtra("filepath", path));
    }
}
