// Stand-in for BidMachine's ad SDK (io.bidmachine.util.visibilitytracking.VisibilityParams), not on
// Maven Central: the visibility-tracking settings of an ad view; only the members the app calls.
package io.bidmachine.util.visibilitytracking;

public class VisibilityParams {

    public static Builder createDefaultBuilder() {
        return new Builder();
    }

    public static class Builder {
        public VisibilityParams build() {
            return new VisibilityParams();
        }
    }
}
