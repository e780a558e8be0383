package app.monitor;

/**
 * One battery-relevant request the battery monitor keeps while it is open (a wake lock, a location
 * request): its key, shared with the records made of it, and when it ended (0 while open).
 */
public class BatteryEvent {
    public int key;
    public long endTime;
}
