// Stand-in for the AppMetrica analytics SDK (not served; impl class "O0"): called members only; nothing is
// reported (the analytics service is not rebuilt).
package io.appmetrica.analytics.impl;

public class O0 {
    /** Reports a plugin error: nothing is sent. */
    public static void a(O0 target, io.appmetrica.analytics.plugins.PluginErrorDetails details) {
    }
}
