package app.monitor;

import org.json.JSONObject;

/**
 * The identity of a reported crash or ANR event, kept per process as its last exception
 * (SignalDispatcher.saveLinkages writes it back with toJson under the same keys).
 */
public final class CacheRecord {
    public String baseType;
    public String subType;
    public String clientIdentify;
    public long eventTime;
    public long eventTimeMs;
    public String launchId;
    /** A named record looked up by time (app.monitor.RecordIndex): when it was made and its name. */
    public long timestamp;
    public String name;

    /** The record an event's params describe; null for no params. */
    public static CacheRecord fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        CacheRecord record = new CacheRecord();
        record.baseType = object.optString("base_type");
        record.subType = object.optString("sub_type");
        record.clientIdentify = object.optString("client_identify");
        record.eventTime = object.optLong("event_time");
        record.eventTimeMs = object.optLong("event_time_in_ms");
        record.launchId = object.optString("process_launch_id");
        return record;
    }
}
