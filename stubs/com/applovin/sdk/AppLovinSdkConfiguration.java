// Stand-in for AppLovin's AppLovinSdkConfiguration: what SDK init hands its listener. This build
// reaches no AppLovin server, so it carries only the mediation provider it was started with.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final String mediationProvider;

    AppLovinSdkConfiguration(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }
}
