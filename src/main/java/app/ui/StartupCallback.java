package app.ui;

import com.bravavio.activity.SplashAppActivity;
import com.bravavio.activity.StartActivity;

import java.util.ArrayList;

/**
 * Both kinds only read a static value and do nothing else.
 */
public final class StartupCallback {

    private final int kind;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    public final void dispatch() {
        switch (kind) {
            case 0:
                int launchCount = SplashAppActivity.launchCount;
                return;

            default:
                ArrayList list = StartActivity.imageList;
                return;
        }
    }

}
