// Stand-in for the AppMetrica analytics SDK (not served; impl class "mb_2"): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.impl;

public class mb_2 {
    /** The SDK step TaskRunner kind 19 runs: does nothing here. */
    public static void a(mb_2 target, Y value) {
    }
}
