// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package builders;

public class CallbackHolder {
    public final int kind;

    public CallbackHolder(int kind) {
        this.kind = kind;
    }
}
