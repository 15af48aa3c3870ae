package nl.changer.audiowife;

import android.view.View;

/**
 * Stand-in for AudioWife's click listeners: 0 = play, 1 = run the play listeners,
 * 2 = pause, 3 = run the pause listeners.
 */
public final class AudioWifeClickListener implements View.OnClickListener {
    private final AudioWife player;
    private final int kind;

    public AudioWifeClickListener(AudioWife player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                player.play();
                return;
            case 1:
                for (View.OnClickListener l : new java.util.ArrayList<>(player.playListeners)) l.onClick(view);
                return;
            case 2:
                player.pause();
                return;
            default:
                for (View.OnClickListener l : new java.util.ArrayList<>(player.pauseListeners)) l.onClick(view);
        }
    }
}
