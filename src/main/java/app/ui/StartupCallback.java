package app.ui;

import com.bravavio.activity.StartActivity;

import java.util.ArrayList;

/**
 * Told when the ads SDK has started (kind 0: splash, 1: home); nothing more is needed.
 */
public final class StartupCallback {

    private final int kind;

    public StartupCallback(int kind) {
        this.kind = kind;
    }

    public final void dispatch() {
        switch (kind) {
            case 0:
                return;

            default:
                ArrayList list = StartActivity.templateList;
                return;
        }
    }

}
