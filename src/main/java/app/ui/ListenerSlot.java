package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import com.bravavio.activity.StartActivity;

import app.promo.ContentActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a listener list together with the owner it belongs to; type 0 marks an activity owner with
 * main set, type 1 a FragmentManager owner without it. Type 0 is the home screen's Back: it shows
 * the exit dialog.
 */
public final class ListenerSlot extends OnBackPressedCallback {
    public Consumer<Boolean> callback;
    public boolean main;
    public final CopyOnWriteArrayList listeners;
    public Object owner;
    public int type;

    public ListenerSlot(boolean main) {
        super(main);
        this.main = main;
        // A copy-on-write list lets listeners be added or removed while another thread iterates
        // it.
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerSlot(StartActivity activity) {
        this(true);
        this.type = 0;
        this.owner = activity;
    }

    public ListenerSlot(FragmentManager source) {
        this(false);
        this.type = 1;
        this.owner = source;
    }

    @Override
    public void handleOnBackPressed() {
        if (this.type != 0) {
            return;
        }
        StartActivity activity = (StartActivity) this.owner;
        if (activity.promoManager == null) {
            activity.promoManager = new ContentActivity(activity);
        }
        activity.promoManager.show();
    }
}
