// Stand-in: the BidMachine ad SDK's lazy value interface (not served on Maven Central): get() gives
// the value, computed by the implementer.
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
