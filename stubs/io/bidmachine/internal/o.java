// Stand-in for the BidMachine ad SDK (not served; minified "internal.o": a start-up step): called members only; no ad is loaded.
package io.bidmachine.internal;

public final class o {
    private o() {
    }

    /** The start-up's last step: nothing to do here. */
    public static void a() {
    }
}
