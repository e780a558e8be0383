// Stand-in for the AppMetrica analytics SDK (not served; impl class "f9_2"): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.impl;

public class f9_2 {
    /** The SDK step TaskRunner kinds 16/17 run: does nothing here. */
    public static void a(Jf target, Rf value) {
    }

    /** The SDK step TaskRunner kinds 16/17 run: does nothing here. */
    public static void a(f9_2 target, Jf value) {
    }
}
