package monitor;

import java.util.ArrayList;

/**
 * The monitor data of one network request that NSDetectNetMgr checks and extends with detection
 * results: its request id, the values reported with it and its key/value headers.
 */
public class MonitorData {
    public long requestId;
    public final ArrayList<Object> values = new ArrayList<>();
    public final ArrayList<HeaderPair> headers = new ArrayList<>();
}
