package V3;

import android.view.View;

/**
 * Stand-in for AudioWife's click listeners (see b_2): 0 = play, 1 = run the play listeners,
 * 2 = pause, 3 = run the pause listeners.
 */
public final class a_2 implements View.OnClickListener {
    private final b_2 player;
    private final int kind;

    public a_2(b_2 player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                player.f();
                return;
            case 1:
                for (View.OnClickListener l : new java.util.ArrayList<>(player.i)) l.onClick(view);
                return;
            case 2:
                player.e();
                return;
            default:
                for (View.OnClickListener l : new java.util.ArrayList<>(player.j)) l.onClick(view);
        }
    }
}
