/*
 * Holds a mutable start and end value; nothing enforces their order.
 */
package app.monitor;

public final class TimeWindow {

    public long start;

    public long end;
}
