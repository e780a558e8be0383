package app.monitor;

import org.json.JSONObject;

/**
 * The "replay_report" feature config: whether screen replay recording is on (off by default).
 * Read like the other monitor configs (SessionConfig): "enabled", only when present.
 */
public final class ReplayReportConfig extends JsonFeatureParser {
    public Boolean replayReportEnabled = Boolean.FALSE;
    public int mode;
    public replay.ReplayLevel level;

    @Override
    public void parse(JSONObject json) {
        if (json.has("enabled")) {
            replayReportEnabled = json.optBoolean("enabled", false);
        }
    }
}
