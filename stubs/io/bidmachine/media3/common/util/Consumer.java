// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): a consumer of one value.
package io.bidmachine.media3.common.util;

public interface Consumer<T> {
    void accept(T value);
}
