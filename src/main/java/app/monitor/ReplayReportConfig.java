package app.monitor;

import org.json.JSONException;
import org.json.JSONObject;

/** The "replay_report" feature config: whether screen replay recording is on (off by default). */
public final class ReplayReportConfig extends JsonFeatureParser {
    public Boolean replayReportEnabled = Boolean.FALSE;

    @Override
    public void parse(JSONObject json) throws JSONException {
        replayReportEnabled = json.optBoolean("replay_report_enabled", false);
    }
}
