package app.monitor;

import org.json.JSONObject;

/**
 * The monitor's applied remote config: its JSON, md5 code, the next fetch time, the last update time
 * and where it came from.
 */
public final class ConfigData {
    public JSONObject json = new JSONObject();
    public String md5 = "";
    public long nextTime;
    public long lastUpdateTime;
    public String origin = "";

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
