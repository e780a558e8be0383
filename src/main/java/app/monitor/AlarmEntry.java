package app.monitor;

import android.app.PendingIntent;

/** An alarm the battery monitor keeps: the pending intent it fires and when it was last changed. */
public class AlarmEntry {
    public PendingIntent operation;
    public long time;
}
