// Stand-in for the AppMetrica analytics SDK (not served; impl class "Ic"): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.impl;

public class Ic {
    /** The SDK step TaskRunner kind 2 runs: does nothing here. */
    public static void a(Ic target, java.util.List<?> values) {
    }
}
