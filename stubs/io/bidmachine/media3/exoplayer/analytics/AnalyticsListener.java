// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the analytics listener and the time an event happened at.
package io.bidmachine.media3.exoplayer.analytics;

public interface AnalyticsListener {
    default void onVolumeChanged(EventTime eventTime, float volume) {
    }

    /** When, in real time, an analytics event happened. */
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
