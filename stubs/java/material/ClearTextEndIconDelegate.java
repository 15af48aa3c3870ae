// Stand-in for material textfield ClearTextEndIconDelegate (package-private): only animateIcon.
package material;

public class ClearTextEndIconDelegate {
    public boolean iconVisible;

    public void animateIcon(boolean show) {
        // Only sets the flag, unlike material's delegate, which animates the icon in or out.
        iconVisible = show;
    }
}
