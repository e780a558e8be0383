package app.monitor;

/**
 * Unlocks its TrackedLock on close, so a try-with-resources block releases the lock on exit.
 */
public final class LockGuard implements AutoCloseable {

    @Override
    public final void close() {
        lock.unlock();
    }

    public LockGuard(TrackedLock lock) {
        this.lock = lock;
    }

    public final TrackedLock lock;
}
