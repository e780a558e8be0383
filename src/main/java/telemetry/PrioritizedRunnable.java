/*
 * Wraps a Runnable and, when run, applies a policy chosen by the taskType given at construction.
 * The policy decides how exceptions are handled, whether the thread priority changes, and whether
 * the thread is renamed. Any type above 3 takes the default branch.
 */
package telemetry;

import android.os.Process;
import android.util.Log;

import app.brawl.state.SharedState;



import httpdns.log.HttpDnsLogger;

public final class PrioritizedRunnable implements Runnable {
    public final int taskType;
    public final Runnable task;

    public PrioritizedRunnable(Runnable task, int i) {
        this.taskType = i;
        this.task = task;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Runnable task = this.task;
        switch (taskType) {
            case 0:
                try {
                    task.run();
                } catch (Exception exception) {
                    Log.e("Executor", "Background execution failure.", exception);
                }
                return;
            // Type 1 lets any exception propagate to the caller, and its toString delegates to the
            // wrapped task.
            case 1:
                task.run();
                return;
            case 2:
                // Priority 10 is Android's background level. It is not restored afterwards, so the
                // pool thread keeps it.
                Process.setThreadPriority(10);
                task.run();
                return;
            case 3:
                try {
                    task.run();
                } catch (RuntimeException runtimeException) {
                    Log.e("ServiceConnMgrImpl", "error caused by ", runtimeException);
                }
                return;
            default:
                {
                    // DNS worker: runs under a numbered thread name at background priority, then restores both
                    StringBuilder builder = new StringBuilder("dns-work-");
                    // The shared counter gives each run a unique name: if the counter holds 4,
                    // this thread becomes dns-work-5.
                    String str = builder.append(SharedState.retryCounter.incrementAndGet()).toString();
                    String name = Thread.currentThread().getName();
                    Thread.currentThread().setName(str);
                    // Integer.MIN_VALUE marks that the original priority could not be read, so the
                    // restore step below is skipped.
                    int i = Integer.MIN_VALUE;
                    try {
                        i = Process.getThreadPriority(Process.myTid());
                        if (10 != i) {
                            Process.setThreadPriority(10);
                        }
                    } catch (Exception e) {
                        HttpDnsLogger.error("exception: %s", e);
                    }
                    // A null task is skipped, but the thread is still renamed and then restored.
                    if (task != null) {
                        try {
                            task.run();
                        } catch (Exception e2) {
                            HttpDnsLogger.log(5, e2, "Run task in executor failed");
                        }
                    }
                    try {
                        // The priority is reset only if it was read successfully and has since
                        // changed.
                        if (Integer.MIN_VALUE != i && i != Process.getThreadPriority(Process.myTid())) {
                            Process.setThreadPriority(i);
                        }
                    } catch (Exception e3) {
                        HttpDnsLogger.error("exception: %s", e3);
                    }
                    // Pool threads are reused, so the original name is put back for the next task.
                    Thread.currentThread().setName(name);
                    return;
                }
        }
    }

    @Override
    public String toString() {
        switch (taskType) {
            case 1:
                return this.task.toString();
            default:
                return super.toString();
        }
    }

}
