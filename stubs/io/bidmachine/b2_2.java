// Stand-in for the BidMachine ad SDK (not served; minified "b2_2": a session holder whose background task starts once): called members only; no ad is loaded.
package io.bidmachine;

public class b2_2 {
    public final Object c = new java.util.concurrent.atomic.AtomicBoolean(false);
}
