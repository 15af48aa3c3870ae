// Stand-in for androidx.fragment FragmentStrictMode.Policy: only the default (lax) policy.
package fragmentutil;

public final class FragmentPolicy {
    public static final FragmentPolicy DEFAULT = new FragmentPolicy();
}
