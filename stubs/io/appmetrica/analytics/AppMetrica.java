// Stand-in: the AppMetrica analytics SDK's entry (not served by Maven Central). The analytics
// service is not rebuilt: activate keeps the config and sends nothing.
package io.appmetrica.analytics;

import android.content.Context;

public final class AppMetrica {
    private static volatile AppMetricaConfig config;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
    }
}
