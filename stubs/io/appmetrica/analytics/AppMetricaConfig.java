// Stand-in: the AppMetrica SDK's activation config (API key) and builder.
package io.appmetrica.analytics;

public final class AppMetricaConfig {
    public final String apiKey;

    private AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
