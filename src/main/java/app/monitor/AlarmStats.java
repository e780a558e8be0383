package app.monitor;

/** The battery monitor's counts: alarms set (waiting and active kinds apart) and wake locks taken. */
public final class AlarmStats {
    public int count;
    public int primaryCount;
    public int secondaryCount;
    public int wakeLockCount;
}
