/*
 * Handles the start screen's buttons, with the mode number choosing the action. The actions are
 * rating the app in the store, closing or leaving through the promo dialog, running a permission
 * check that continues in PermissionResultAction, opening a greetings category, showing the policy
 * page, or sharing the app. Modes 1, 2 and 4 dismiss activity.promoManager, which ListenerSlot
 * creates the first time Back is pressed, so they rely on it being set.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bravavio.R;
import com.bravavio.activity.ShayariActivity;
import com.bravavio.activity.StartActivity;

import permissions.Permissions;

public final class StartClickListener implements View.OnClickListener {
    public final int mode;
    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                try {
                    // The market: scheme opens a store app; if none handles it,
                    // ActivityNotFoundException falls back to the same listing over https.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                    return;
                }
            case 1:
                this.activity.promoManager.dismiss();
                // The dialog is dismissed first. finishAffinity then finishes this activity and
                // those below it in the task that share its affinity, leaving the app.
                this.activity.finishAffinity();
                return;
            case 2:
                this.activity.promoManager.dismiss();
                return;
            case 3:
                // Modes 3, 5, 6 and 7 run the same check over activity.permissions and differ only
                // in the code handed to PermissionResultAction: 1, 2, 3 and 4.
                Permissions.check(this.activity, this.activity.permissions, null, new PermissionResultAction(this, 1));
                return;
            case 4:
                this.activity.promoManager.dismiss();
                // As in mode 0: without a store app the listing opens over https.
                try {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                    return;
                }
            case 5:
                Permissions.check(this.activity, this.activity.permissions, null, new PermissionResultAction(this, 2));
                return;
            case 6:
                Permissions.check(this.activity, this.activity.permissions, null, new PermissionResultAction(this, 3));
                return;
            case 7:
                Permissions.check(this.activity, this.activity.permissions, null, new PermissionResultAction(this, 4));
                return;
            case 8:
                // Modes 8, 9 and 10 open the same screen with matching entries from wishCategories
                // and wishColorIds at index 0, 1 and 2, so both arrays need at least three entries.
                Intent intent = new Intent(this.activity, ShayariActivity.class);
                intent.putExtra("TITLEWISH", StartActivity.wishCategories[0]);
                intent.putExtra("COLORID", this.activity.wishColorIds[0]);
                this.activity.startActivity(intent);
                return;
            case 9:
                Intent intent2 = new Intent(this.activity, ShayariActivity.class);
                intent2.putExtra("TITLEWISH", StartActivity.wishCategories[1]);
                intent2.putExtra("COLORID", this.activity.wishColorIds[1]);
                this.activity.startActivity(intent2);
                return;
            case 10:
                Intent intent3 = new Intent(this.activity, ShayariActivity.class);
                intent3.putExtra("TITLEWISH", StartActivity.wishCategories[2]);
                intent3.putExtra("COLORID", this.activity.wishColorIds[2]);
                this.activity.startActivity(intent3);
                return;
            case 11:
                try {
                    // Unlike the store links there is no fallback here: with no app to open the
                    // page, the error is printed and the click does nothing.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/view/videoeffecteditor")));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // The intent goes straight to startActivity without a chooser, and any
                    // failure, including no app for text/plain, becomes a short error toast.
                    Intent intent4 = new Intent(Intent.ACTION_SEND);
                    intent4.setType("text/plain");
                    // The shared text is the app name, a fixed line of invitation and the https
                    // store link built from this package name.
                    intent4.putExtra(Intent.EXTRA_TEXT, "" + this.activity.getResources().getString(R.string.app_name) + ":-\nCreate your video with awesome effects from this Application. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                    this.activity.startActivity(intent4);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(this.activity.getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
