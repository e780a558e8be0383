package startup;

import app.referrer.DispatchTask;

import httpdns.DnsTask;

/**
 * A task added to a listener list (NsCompositeAdapter.addListener): run runs it; noWait tasks are
 * not counted by the latch that flushListeners returns. flushListeners runs each on the DNS executor.
 */
public final class TaskEntry implements DnsTask {
    public final DispatchTask task;
    public final boolean noWait;

    public TaskEntry(DispatchTask task, boolean noWait) {
        this.task = task;
        this.noWait = noWait;
    }

    @Override
    public void run() {
        task.run();
    }
}
