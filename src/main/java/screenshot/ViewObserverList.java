/*
 * CopyOnWriteArrayList of BuglyReplayManager observers owned by a RecorderHost. Lookups and
 * removal turn away other types at once, returning false or -1. add() takes the owner's lock,
 * calls trackView(view, true) on the new observer for every view in the owner's frames, and then
 * appends it. A new observer therefore catches up on existing views before it appears in the list.
 */
package screenshot;

import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ipc2.ReportUtils;
import app.monitor.LockGuard;
import app.monitor.TrackedLock;

public final class ViewObserverList extends CopyOnWriteArrayList {
    public final RecorderHost owner;

    public ViewObserverList(RecorderHost recorderHost) {
        this.owner = recorderHost;
    }

    @Override // java.util.concurrent.CopyOnWriteArrayList
    public final boolean contains(Object obj) {
        // Null passes this check and goes to the superclass search, since CopyOnWriteArrayList
        // holds nulls. Any non-null object of another type returns false without searching.
        if (obj == null ? false : !(obj instanceof BuglyReplayManager)) {
            return false;
        }
        return super.contains((BuglyReplayManager) obj);
    }

    @Override // java.util.concurrent.CopyOnWriteArrayList
    public final int indexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof BuglyReplayManager)) {
            return -1;
        }
        return super.indexOf((BuglyReplayManager) obj);
    }

    @Override // java.util.concurrent.CopyOnWriteArrayList
    public final int lastIndexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof BuglyReplayManager)) {
            return -1;
        }
        return super.lastIndexOf((BuglyReplayManager) obj);
    }

    @Override // java.util.concurrent.CopyOnWriteArrayList
    public final boolean remove(Object obj) {
        if (obj == null ? false : !(obj instanceof BuglyReplayManager)) {
            return false;
        }
        return super.remove((BuglyReplayManager) obj);
    }

    @Override // java.util.concurrent.CopyOnWriteArrayList, java.util.List, java.util.Collection
    public final boolean add(Object obj) {
        // Any other type fails this cast before the lock is taken. A null is appended without
        // tracking any view.
        BuglyReplayManager buglyReplayManager = (BuglyReplayManager) obj;
        TrackedLock recursiveLock = (TrackedLock) this.owner.lock;
        // The lock is held across both the view replay and the append, so the two happen as one
        // step under it.
        recursiveLock.lock();
        LockGuard lockGuard = new LockGuard(recursiveLock);

        Throwable failure = null;
        boolean added = false;
        try {
            Iterator it = ((ViewTrackingList) this.owner.frames).iterator();
            while (it.hasNext()) {
                View view = (View) it.next();
                if (buglyReplayManager != null) {
                    buglyReplayManager.trackView(view, true);
                }
            }
            // The add happens before the lock is released.
            added = super.add(buglyReplayManager);
        } catch (Throwable error) {
            // On failure the guard is closed with the error passed along, and the error then
            // propagates; the normal path closes the guard below with null.
            try {
                failure = error;
                throw error;
            } finally {
                ReportUtils.closeWithSuppressed(lockGuard,failure);

            }
        }

        ReportUtils.closeWithSuppressed(lockGuard, (Throwable) null);

        return added;
    }
}
