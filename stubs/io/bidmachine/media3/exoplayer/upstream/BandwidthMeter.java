// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the bandwidth meter's listener and the dispatcher that tells it.
package io.bidmachine.media3.exoplayer.upstream;

public interface BandwidthMeter {
    interface EventListener {
        default void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        }

        /** Tells the listeners it holds of bandwidth samples. */
        final class EventDispatcher {
            private EventDispatcher() {
            }

            /** One sample, told to the listener of [entry]. */
            public static void a(a_2 entry, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                if (entry.listener != null) {
                    entry.listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
                }
            }
        }
    }
}
