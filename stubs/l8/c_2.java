// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name l8.c_2: AnalyticsListener, told of the player's analytics events.
package l8;

public interface c_2 {
    default void onBandwidthEstimate(a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }
}
