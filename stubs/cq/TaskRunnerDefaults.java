// Stand-in: OkHttp's default connection listener (ConnectionListener.NONE in OkHttp 5) under the name
// cq.TaskRunnerDefaults that the code hands its connection pool; it listens to nothing.
package cq;

public final class TaskRunnerDefaults {
    public static final TaskRunnerDefaults INSTANCE = new TaskRunnerDefaults();

    private TaskRunnerDefaults() {
    }
}
