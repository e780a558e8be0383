// Stand-in: a pending result (Google Play services' Task) under the name qb.Task that the crash
// reporter's handler waits on. Play services Tasks are not called under this name.
package qb;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Task {
    public final Future<?> future;

    public Task(Future<?> future) {
        this.future = future;
    }

    /** Waits at most timeout for the result. */
    public Object await(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
