/*
 * A ReentrantLock whose lockAndGet locks it and returns a guard that unlocks it on close.
 */
package app.monitor;

import java.util.concurrent.locks.ReentrantLock;

public final class TrackedLock extends ReentrantLock {

    public final LockGuard lockAndGet() {
        lock();
        return new LockGuard(this);
    }
}
