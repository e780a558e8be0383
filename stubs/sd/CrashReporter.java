// Stand-in: the crash reporter's wait helper (Firebase Crashlytics' Utils.awaitEvenIfOnMainThread)
// under the name sd.CrashReporter. Crashlytics is not served.
package sd;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import qb.Task;

public final class CrashReporter {
    /** How long a crashing thread waits for its report to be written. */
    public static final long TIMEOUT_SECONDS = 4L;

    private CrashReporter() {
    }

    public static Object awaitResult(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        return task.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }
}
