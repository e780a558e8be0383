// Stand-in for the BidMachine ad SDK (not served; its waterfall protobuf messages): called members only; no ad is loaded.
package io.bidmachine.protobuf;

public final class Waterfall {
    private Waterfall() {
    }

    public static final class Configuration {
        public static final class AdUnit {
            private final String adUnitId;
            private final double price;

            public AdUnit(String adUnitId, double price) {
                this.adUnitId = adUnitId;
                this.price = price;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public double getPrice() {
                return price;
            }
        }
    }

    public static final class Result {
        public static final class AdUnit {
            public enum Status {
                STATUS_UNSPECIFIED, STATUS_SUCCESS, STATUS_FAIL, STATUS_SKIPPED,
            }
        }
    }
}
