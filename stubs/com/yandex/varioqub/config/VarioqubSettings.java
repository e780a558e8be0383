// Stand-in: the Varioqub SDK's settings (client id, fetch throttle in seconds) and builder.
package com.yandex.varioqub.config;

public final class VarioqubSettings {
    public final String clientId;
    public final long throttleIntervalSeconds;

    private VarioqubSettings(Builder builder) {
        clientId = builder.clientId;
        throttleIntervalSeconds = builder.throttleIntervalSeconds;
    }

    public static final class Builder {
        private final String clientId;
        private long throttleIntervalSeconds;

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder withThrottleInterval(long seconds) {
            this.throttleIntervalSeconds = seconds;
            return this;
        }

        public VarioqubSettings build() {
            return new VarioqubSettings(this);
        }
    }
}
