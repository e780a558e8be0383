// Stand-in for Tencent Mars' STN (com.tencent.mars.stn.StnLogic), the native long-link
// transport that carries signal tasks to the app's servers; Mars is not served by Maven Central
// and its far end is outside. Tasks get ids; time is the local clock (no server offset known).
package com.tencent.mars.stn;

import java.util.concurrent.atomic.AtomicInteger;

public final class StnLogic {
    private static final AtomicInteger nextTaskId = new AtomicInteger(1);

    private StnLogic() {
    }

    /** One request over the long link. */
    public static class Task {
        public int taskID;
        public int channelSelect;
        public int cmdID;
        public String cgi;
        public String traceId;
        public String shortHost;
        public int retryCount = -1;
        public boolean limitFlow = true;
        public boolean limitFrequency = true;
        public boolean networkStatusSensitive;
        public boolean encrypt;
        public int priority;
        public int totalTimeout;
        public boolean sendOnly;
        public boolean needStat;

        public Task(int channelSelect, int cmdID, String cgi, String traceId, String shortHost) {
            this.taskID = nextTaskId.getAndIncrement();
            this.channelSelect = channelSelect;
            this.cmdID = cmdID;
            this.cgi = cgi;
            this.traceId = traceId;
            this.shortHost = shortHost;
        }
    }

    /** Stops a running task; without the native transport no task runs, so nothing is left to stop. */
    public static void stopTask(int taskID) {
    }

    /** Server-adjusted time; with no server offset known it is the local clock. */
    public static long getEpochTime() {
        return System.currentTimeMillis() + getCurrentMaxOffset();
    }

    /** Offset between the local clock and the server's, as last learned: none without the server. */
    public static long getCurrentMaxOffset() {
        return 0L;
    }

    /** Registers for server time adjustments; none arrive without the server. */
    public static void addTimeAdjustObserver() {
    }
}
