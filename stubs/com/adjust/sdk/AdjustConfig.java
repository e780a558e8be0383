// Stand-in for the Adjust SDK's AdjustConfig: the app token and environment given to Adjust.initSdk.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    private LogLevel logLevel = LogLevel.INFO;
    private boolean costDataInAttribution;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel level) {
        this.logLevel = level;
    }

    public void enableCostDataInAttribution() {
        this.costDataInAttribution = true;
    }
}
