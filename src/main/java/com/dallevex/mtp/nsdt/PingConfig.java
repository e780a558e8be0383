package com.dallevex.mtp.nsdt;

/** One ping probe: count echoes to host, interval seconds apart, each waiting up to timeout ms. */
public final class PingConfig {
    public final String host;
    public final int count;
    public final int interval;
    public final int timeout;

    PingConfig(Builder builder) {
        this.host = builder.host;
        this.count = builder.count;
        this.interval = builder.interval;
        this.timeout = builder.timeout;
    }

    public static final class Builder {
        String host;
        int count = 3;
        int interval = 1;
        int timeout = 10000;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public PingConfig build() {
            return new PingConfig(this);
        }
    }
}
