/*
 * Receives named events with one millisecond timestamp, or two timestamps for timed events.
 */
package app.render;

public interface TrackListener {
    void reportEvent(long timeMillis, String event);

    void reportTimedEvent(long timeMillis, long timeMillis1, String event);
}
