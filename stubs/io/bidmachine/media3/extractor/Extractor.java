// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): a media extractor; the underlying implementation is itself unless it wraps another.
package io.bidmachine.media3.extractor;

public interface Extractor {
    default Extractor getUnderlyingImplementation() {
        return this;
    }
}
