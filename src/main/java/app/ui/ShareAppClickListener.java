/*
 * Sends a prepared share Intent to one fixed app chosen by a target code: codes 0 and 1 pick their
 * own packages and any other code a third. If that app is not installed, startActivity throws
 * ActivityNotFoundException and a toast reports it instead of the share opening.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bravavio.activity.ShareVideoActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    /**
     * Read on each click; the same listener always targets the same app.
     */
    public final int shareTarget;
    public final ShareVideoActivity activity;
    public final Intent shareIntent;

    public ShareAppClickListener(ShareVideoActivity shareVideoActivity, Intent intent, int target) {
        this.shareTarget = target;
        this.activity = shareVideoActivity;
        this.shareIntent = intent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.shareTarget) {
            case 0: {
                ShareVideoActivity shareVideoActivity = this.activity;
                Intent intent = this.shareIntent;
                // setPackage changes the Intent object this listener holds, so the Intent passed
                // in keeps this package after the click.
                intent.setPackage("com.whatsapp");
                try {
                    shareVideoActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Without this catch a missing app would end the click with an uncaught
                    // exception.
                    Toast.makeText(shareVideoActivity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 1: {
                ShareVideoActivity shareVideoActivity = this.activity;
                Intent intent = this.shareIntent;
                intent.setPackage("com.facebook.katana");
                try {
                    shareVideoActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(shareVideoActivity, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Any code besides 0 and 1 lands here, so callers need only those two values to reach
            // the first two apps.
            default: {
                ShareVideoActivity shareVideoActivity = this.activity;
                Intent intent = this.shareIntent;
                intent.setPackage("com.instagram.android");
                try {
                    shareVideoActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(shareVideoActivity, "instagram have not been installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }
}
