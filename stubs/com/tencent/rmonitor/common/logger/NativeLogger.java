// Stand-in for RMonitor's native logger (RMonitor is not served on Maven Central; its native
// library is not shipped): keeps the level the native side would log at.
package com.tencent.rmonitor.common.logger;

public final class NativeLogger {
    public static volatile int level;

    private NativeLogger() {
    }

    public static void initLogLevel(int logLevel) {
        level = logLevel;
    }
}
