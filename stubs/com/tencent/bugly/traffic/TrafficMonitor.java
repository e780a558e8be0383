// Stand-in: the Bugly SDK's traffic monitor (the SDK's per-app network traffic sampling is not
// rebuilt). e is the enabled flag the traffic plugin sets before k() starts sampling and clears
// before j() stops it.
package com.tencent.bugly.traffic;

public class TrafficMonitor {
    public volatile boolean e;

    /** Starts the SDK's sampling (not rebuilt). */
    public void k() {
    }

    /** Stops the SDK's sampling; flush asks it to hand on what it sampled. */
    public void j(boolean flush) {
    }
}
