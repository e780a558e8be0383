/*
 * Callback that receives an event's category, type and timestamp as numbers.
 */
package app.monitor;

public interface EventCallback {

    void onEvent(int category, int eventType, long timestamp);
}
