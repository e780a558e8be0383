// Stand-in: the Bugly SDK's log store: the log root directory, its line formatter and the
// recorded init cost.
package vellevel;

import android.util.Log;

import logwriter.LogWriter;

public final class LogStore {
    public static volatile String logDir;
    public static volatile LogWriter formatter;
    public static volatile long initCostMillis = -1L;
    public static volatile boolean initSucceeded;

    private LogStore() {
    }

    public static void recordInitCost(long startUptime, long endUptime, boolean success) {
        initCostMillis = endUptime - startUptime;
        initSucceeded = success;
    }

    public static void flushInitCost() {
        if (initCostMillis >= 0) {
            Log.i("VelleVel_init", "init cost: " + initCostMillis + " ms, success: " + initSucceeded);
        }
    }
}
