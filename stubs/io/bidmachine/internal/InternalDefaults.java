// Stand-in for the BidMachine ad SDK (not served: called members only): the SDK's internal default
// settings, of which the stand-in holds none.
package io.bidmachine.internal;

public final class InternalDefaults {
    private InternalDefaults() {
    }

    /** A new set of defaults. */
    public static InternalDefaults create() {
        return new InternalDefaults();
    }
}
