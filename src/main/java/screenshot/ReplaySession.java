/*
 * Links managers and views: the ManagerList and the ViewList both point back to this session, so
 * adding to either one replays against the other. close sets stopped and drops every manager but
 * keeps the views.
 */
package screenshot;

import app.monitor.TrackedLock;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReplaySession implements Closeable {
    public final AtomicBoolean stopped;
    public final ManagerList managers;
    public final ViewList viewList;
    public final TrackedLock lock;

    public ReplaySession() {
        this.stopped = new AtomicBoolean(false);
        this.lock = new TrackedLock();
        this.managers = new ManagerList(this);
        this.viewList = new ViewList(this);
    }

    @Override
    public void close() {
        stopped.set(true);
        managers.clear();
    }
}
