// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

public class ConsentException extends RuntimeException {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }
}
