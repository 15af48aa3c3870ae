// Stand-in for a Google Mobile Ads SDK internal (not served): only the members AnimationHost uses.
package playback;

public class Player {
    public void update(boolean visible, boolean force) {
    }
}
