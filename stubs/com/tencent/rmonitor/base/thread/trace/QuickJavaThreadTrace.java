// Stand-in for RMonitor's native quick Java thread trace (RMonitor is not served on Maven Central;
// its native library is not shipped): g tells whether the native side is loaded (never here), so no
// trace is created; a detailed mode, b sampling interval (us), c max samples, d traced thread,
// e native handle, f created.
package com.tencent.rmonitor.base.thread.trace;

public final class QuickJavaThreadTrace {
    /** Whether the native side is loaded. */
    public static boolean g;

    public boolean a;
    public int b;
    public int c;
    public Thread d;
    public long e;
    public boolean f;

    /** A native trace handle for the thread: 0 (none) while the native side is not loaded. */
    public long nativeCreate(long nativePeer, long threadId, boolean detail, boolean strict) {
        return 0L;
    }

    public void nativeStart(long handle) {
    }

    public void nativeStop(long handle) {
    }

    /** The samples taken between the two times: none while the native side is not loaded. */
    public String nativeGetStackTrace(long handle, long fromTime, long toTime) {
        return null;
    }

    /** The sampling loop of the trace's own thread (its interval b, at most c samples): nothing to sample here. */
    public void runSampling() {
    }
}
