// Stand-in for RMonitor's native thread suspender (RMonitor is not served on Maven Central; its
// native library is not shipped): one per process; a_5 tells whether the native side is loaded
// (never here), so no native thread id is looked up.
package com.tencent.rmonitor.base.thread.suspend;

public final class ThreadSuspend {
    private static ThreadSuspend instance;

    /** Whether the native side is loaded. */
    public boolean a_5;

    public static synchronized ThreadSuspend c() {
        if (instance == null) {
            instance = new ThreadSuspend();
        }
        return instance;
    }

    /** The native thread id of a thread's native peer: 0 while the native side is not loaded. */
    public long nativeGetThreadId(long nativePeer) {
        return 0L;
    }
}
