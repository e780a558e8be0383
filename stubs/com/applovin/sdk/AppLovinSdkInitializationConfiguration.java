// Stand-in for AppLovin's AppLovinSdkInitializationConfiguration: the SDK key and mediation
// provider SDK init is started with.
package com.applovin.sdk;

public final class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private final String mediationProvider;

    private AppLovinSdkInitializationConfiguration(String sdkKey, String mediationProvider) {
        this.sdkKey = sdkKey;
        this.mediationProvider = mediationProvider;
    }

    public static Builder builder(String sdkKey) {
        return new Builder(sdkKey);
    }

    public String getMediationProvider() { return mediationProvider; }

    public static final class Builder {
        private final String sdkKey;
        private String mediationProvider;

        Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String provider) {
            this.mediationProvider = provider;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(sdkKey, mediationProvider);
        }
    }
}
