package app.monitor;

import android.app.PendingIntent;

/**
 * A location updates request: the hash of its listener (0 when it was made with a pending intent)
 * and its pending intent, either of which removes it.
 */
public class LocationUpdateEvent extends BatteryEvent {
    public int listenerHash;
    public PendingIntent pendingIntent;
}
