// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package callbacks;

public class TaskCallback {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }
}
