/*
 * Pairs a numeric id with a task submission, both chosen by kind. Kinds 0 to 3 map to ids 55, 20,
 * 24 and 45 and to TaskRequest 1 to 4; any other kind gives id 51 and TaskRequest 5.
 */
package app.di;

import async.FutureResult;

public final class TaskFactory implements TaskSpec {
    public final TaskRunner executor;
    public final int kind;

    public TaskFactory(TaskRunner taskRunner, int i) {
        this.kind = i;
        this.executor = taskRunner;
    }

    @Override // app.di.TaskSpec
    public final int id() {
        // For example, the kind-2 instance that ComponentFactory creates reports id 24 and submits
        // TaskRequest(3).
        int kind = this.kind;
        switch (kind) {
            case 0:
                return 55;
            case 1:
                return 20;
            case 2:
                return 24;
            case 3:
                return 45;
            default:
                return 51;
        }
    }

    @Override // app.di.TaskSpec
    public final FutureResult start() {
        int kind = this.kind;
        // Each call submits a new TaskRequest to the executor and returns its future; nothing is
        // cached, so repeated calls submit again.
        switch (kind) {
            case 0:
                return this.executor.submit(new TaskRequest(1));
            case 1:
                return this.executor.submit(new TaskRequest(2));
            case 2:
                return this.executor.submit(new TaskRequest(3));
            case 3:
                return this.executor.submit(new TaskRequest(4));
            default:
                return this.executor.submit(new TaskRequest(5));
        }
    }
}
