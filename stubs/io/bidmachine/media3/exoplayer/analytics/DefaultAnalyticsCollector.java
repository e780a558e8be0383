// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the collector that hands the player's events to analytics listeners.
package io.bidmachine.media3.exoplayer.analytics;

public final class DefaultAnalyticsCollector {
    /** The clock the collector's event times are read from (none when built without one). */
    private final io.bidmachine.media3.common.util.Clock clock;

    private DefaultAnalyticsCollector() {
        this.clock = null;
    }

    public DefaultAnalyticsCollector(io.bidmachine.media3.common.util.Clock clock) {
        this.clock = clock;
    }

    /** The volume event as the collector tells it to one listener. */
    public static void S(AnalyticsListener.EventTime eventTime, float volume, AnalyticsListener listener) {
        listener.onVolumeChanged(eventTime, volume);
    }
}
