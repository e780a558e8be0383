// Stand-in for the BidMachine ad SDK's repackaged media3 player (not served; its assertion helpers): called members only.
package io.bidmachine.media3.common.util;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
