package app.ui;

import com.bravavio.activity.StartActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a listener list together with the owner it belongs to; type 0 marks an activity owner with
 * main set, type 1 a c0.I_2 owner without it.
 */
public final class ListenerSlot {
    public b.v_2 callback;
    public boolean main;
    public final CopyOnWriteArrayList listeners;
    public Object owner;
    public int type;

    public ListenerSlot(boolean main) {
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

    public ListenerSlot(c0.I_2 source) {
        this(false);
        this.type = 1;
        this.owner = source;
    }
}
