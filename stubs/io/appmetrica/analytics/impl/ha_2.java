// Stand-in for the AppMetrica analytics SDK (not served; impl class "ha_2"): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.impl;

public class ha_2 {
    /** The SDK step TaskRunner kind 18 runs: does nothing here. */
    public static void a(Jf target, ha_2 value) {
    }
}
