// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the player's clock.
package io.bidmachine.media3.common.util;

public interface Clock {
    long elapsedRealtime();
}
