package app.monitor;

/**
 * Finds the Java thread behind a monitored thread (the looper meta PoolProvider compares the
 * caller with the main looper's thread through it). Threads here are plain Java threads, so the
 * entry found holds the thread it was asked for.
 */
public final class ThreadLookup {
    private final Thread thread;

    private ThreadLookup(Thread thread) {
        this.thread = thread;
    }

    public static ThreadLookup lookup(Thread thread) {
        return new ThreadLookup(thread);
    }

    public Thread getThread() {
        return thread;
    }
}
