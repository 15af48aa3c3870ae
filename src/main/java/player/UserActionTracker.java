package player;

import cn.jzvd.JZUserAction;

/** The share screen's player listener; the app acts on no player event. */
public final class UserActionTracker implements JZUserAction {
    @Override
    public void onEvent(int type, Object url, int screen, Object... objects) {
    }
}
