package app.promo;

import android.app.Dialog;

import com.bravavio.R;
import com.bravavio.activity.StartActivity;

import app.ui.StartClickListener;

/** The home screen's exit dialog: Exit closes the app, Cancel closes the dialog, Rate opens the store page. */
public class ContentActivity extends Dialog {
    public ContentActivity(StartActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_exit_home);
        findViewById(R.id.exit_home_yes).setOnClickListener(new StartClickListener(activity, 1));
        findViewById(R.id.exit_home_no).setOnClickListener(new StartClickListener(activity, 2));
        findViewById(R.id.exit_home_rate).setOnClickListener(new StartClickListener(activity, 4));
    }
}
