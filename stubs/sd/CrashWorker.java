// Stand-in: the crash reporter's background worker (Firebase Crashlytics' CrashlyticsBackgroundWorker)
// that runs its jobs one at a time. Crashlytics is not served.
package sd;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qb.Task;

public final class CrashWorker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Task submitTask(Callable<?> job) {
        return new Task(executor.submit(job));
    }
}
