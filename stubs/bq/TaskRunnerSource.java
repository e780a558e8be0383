// Stand-in: OkHttp's task runner (okhttp3.internal.concurrent.TaskRunner) under the name
// bq.TaskRunnerSource that the code passes to its connection pool; hands on to the served OkHttp's.
package bq;

import okhttp3.internal.concurrent.TaskRunner;

public final class TaskRunnerSource {
    public static final TaskRunnerSource INSTANCE = new TaskRunnerSource(TaskRunner.INSTANCE);

    public final TaskRunner runner;

    public TaskRunnerSource(TaskRunner runner) {
        this.runner = runner;
    }
}
