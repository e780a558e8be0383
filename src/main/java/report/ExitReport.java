package report;

import org.json.JSONObject;

/** One monitor report: the app it is for, its event name, its parameters and its header. */
public class ExitReport {
    public final String appId;
    public final String eventName;
    public final JSONObject params;
    public final ReportHeader header = new ReportHeader();

    public ExitReport(String appId, String eventName, JSONObject params) {
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    /** The plugin (metric) the report is for: its event name. */
    public String getPluginName() {
        return eventName;
    }
}
