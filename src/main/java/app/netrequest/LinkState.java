/*
 * Four connection states, declared in opening, opened, stopping, stopped order.
 */
package app.netrequest;

public enum LinkState {
    OPENING,
    OPENED,
    STOPPING,
    STOPPED
}
