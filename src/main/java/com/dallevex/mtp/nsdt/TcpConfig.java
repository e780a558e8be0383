package com.dallevex.mtp.nsdt;

/** One TCP probe: connect to host:port within timeout ms, send body and read the first answer. */
public final class TcpConfig {
    public final String host;
    public final int port;
    public final int timeout;
    public final String body;

    TcpConfig(Builder builder) {
        this.host = builder.host;
        this.port = builder.port;
        this.timeout = builder.timeout;
        this.body = builder.body;
    }

    public static final class Builder {
        String host;
        int port = 80;
        int timeout = 10000;
        String body;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public TcpConfig build() {
            return new TcpConfig(this);
        }
    }
}
