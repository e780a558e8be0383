/*
 * Keeps the copy-on-write list of ReplayManagers that belong to one ReplaySession. Adding a
 * manager first runs that manager's trackView, with add set to true, on every view already in the
 * session's ViewList. This happens while the session lock is held, and only then is the manager
 * appended. ViewList does the same for views against every manager, so views and managers are
 * matched whichever is added first. The lookup and remove overrides answer not found for objects
 * that are not ReplayManagers, while null is still passed through to the list.
 */
package screenshot;

import android.view.View;

import app.monitor.LockGuard;
import app.work2.AppContextProvider;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ManagerList extends CopyOnWriteArrayList {
    public final ReplaySession owner;

    public ManagerList(ReplaySession owner) {
        this.owner = owner;
    }

    @Override
    public final boolean add(Object element) {
        ReplayManager it = (ReplayManager) element;
        ReplaySession session = this.owner;
        LockGuard guard = session.lock.lockAndGet();
        boolean added = false;
        try {
            Iterator iterator = session.viewList.iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                if (it != null) {
                    it.trackView(view, true);
                }
            }
            // The add happens before the lock is released, so no view added meanwhile is missed.
            added = super.add(it);
        } catch (Throwable th) {
            // Any failure releases the session lock with the exception attached and is then
            // rethrown, so the plain release below runs only after a successful add.
            try {
                throw th;
            } finally {
                AppContextProvider.closeWithSuppression(guard, th);
            }
        }
        AppContextProvider.closeWithSuppression(guard, null);
        return added;
    }

    @Override
    public boolean contains(Object obj) {
        if (obj == null ? false : !(obj instanceof ReplayManager)) {
            return false;
        }
        return super.contains((ReplayManager) obj);
    }

    @Override
    public int indexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof ReplayManager)) {
            return -1;
        }
        return super.indexOf((ReplayManager) obj);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null ? false : !(obj instanceof ReplayManager)) {
            return -1;
        }
        return super.lastIndexOf((ReplayManager) obj);
    }

    @Override
    public boolean remove(Object obj) {
        if (obj == null ? false : !(obj instanceof ReplayManager)) {
            return false;
        }
        return super.remove((ReplayManager) obj);
    }
}
