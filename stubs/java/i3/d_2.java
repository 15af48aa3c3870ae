// Stand-in for material textfield ClearTextEndIconDelegate (package-private): only animateIcon (t).
package i3;

public class d_2 {
    public boolean iconVisible;

    public void t(boolean show) {
        iconVisible = show;
    }
}
