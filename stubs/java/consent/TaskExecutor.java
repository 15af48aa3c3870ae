// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
