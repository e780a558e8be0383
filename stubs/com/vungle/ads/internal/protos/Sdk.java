// Stand-in for the Vungle ads SDK's metric messages: only the metric type that
// tasks.TimestampTask (kind 0) passes on to the SDK's analytics client.
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKMetric {
        private SDKMetric() {
        }

        public enum SDKMetricType {
        }
    }
}
