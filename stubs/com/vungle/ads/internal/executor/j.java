// Stand-in for the Vungle ads SDK's internal task executor under its short name j (not served):
// the SDK's own queued jobs, which tasks.ExecutorTask runs by kind; the ad network runs them for
// itself, so here they do nothing.
package com.vungle.ads.internal.executor;

public class j {
    public static void a(j executor) {
    }

    public static void b(j executor) {
    }

    public static void c(j executor) {
    }
}
