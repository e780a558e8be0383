// Stand-in: the BidMachine analytics SDK's reader configuration (not served on Maven Central); only
// the types its callers name.
package io.bidmachine.analytics;

public final class ReaderConfig {
    /** One rule of what a reader reads; the callers pass it through to their own lookups. */
    public static final class Rule {
    }
}
