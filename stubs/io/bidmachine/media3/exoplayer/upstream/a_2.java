// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only), minified name a_2: one bandwidth listener of the meter's dispatcher.
package io.bidmachine.media3.exoplayer.upstream;

public final class a_2 {
    public final BandwidthMeter.EventListener listener;

    public a_2(BandwidthMeter.EventListener listener) {
        this.listener = listener;
    }
}
