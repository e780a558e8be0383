// Stand-in: the Beacon SDK's start configuration and its builder (only the setters the app calls).
package com.tencent.beacon.event.open;

public final class BeaconConfig {
    public final boolean socketMode;
    public final Object httpAdapter;
    public final String uploadHost;
    public final String model;
    public final boolean pagePathEnabled;

    private BeaconConfig(Builder builder) {
        socketMode = builder.socketMode;
        httpAdapter = builder.httpAdapter;
        uploadHost = builder.uploadHost;
        model = builder.model;
        pagePathEnabled = builder.pagePathEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        boolean socketMode = true;
        Object httpAdapter;
        String uploadHost;
        String model;
        boolean pagePathEnabled = true;

        public Builder setIsSocketMode(boolean socketMode) {
            this.socketMode = socketMode;
            return this;
        }

        public Builder setHttpAdapter(Object adapter) {
            this.httpAdapter = adapter;
            return this;
        }

        public Builder setUploadHost(String host) {
            this.uploadHost = host;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder pagePathEnable(boolean enabled) {
            this.pagePathEnabled = enabled;
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig(this);
        }
    }
}
