// Stand-in for RMonitor's looper message record (RMonitor is not served on Maven Central): the
// message's times, when its stack was last asked for, and the stack groups found for it.
package com.tencent.rmonitor.looper;

import java.util.List;

public final class MonitorInfo {
    public long startTime;
    public long endTime;
    public long lastStackRequestTime;
    public String message;
    public List<?> stackGroups;
    /** The message's whole stack as text, null while none was taken. */
    public String fullStack;

    public void setFullStack(String stack) {
        fullStack = stack;
    }

    public long getLastStackRequestTime() {
        return lastStackRequestTime;
    }

    public void setLastStackRequestTime(long time) {
        lastStackRequestTime = time;
    }

    /** A copy the looper can no longer change. */
    public MonitorInfo copy() {
        MonitorInfo copy = new MonitorInfo();
        copy.startTime = startTime;
        copy.endTime = endTime;
        copy.lastStackRequestTime = lastStackRequestTime;
        copy.message = message;
        copy.stackGroups = stackGroups;
        return copy;
    }
}
