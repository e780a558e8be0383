package ads.bridge;

/** Whether a banner worker is busy with a load; the load's end (ResetBusyFlagTask) clears it. */
public final class BusyTracker {
    public static final String TAG = "BusyTracker";

    public boolean busy;
}
