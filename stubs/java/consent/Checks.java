// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

public final class Checks {
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
