// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the player's listener set, whose events are handed each listener.
package io.bidmachine.media3.common.util;

public final class ListenerSet<T> {
    private ListenerSet() {
    }

    /** One event, told to one listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
