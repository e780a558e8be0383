package app.monitor5;

import org.json.JSONObject;

/** One finished call as NetQualityEventListener queues it for the net-quality report. */
public final class NetEventRecord {
    public long requestTimeMs;
    public boolean failed;
    public String stage;
    public JSONObject json;
}
