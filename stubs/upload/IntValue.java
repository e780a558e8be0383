// Stand-in: the Bugly SDK's SLA event uploader (Bugly's SLA server is not rebuilt). Each record, the
// query string of one SLA event, goes to the reporting server stand-in (reportserver.ReportServer) as
// a request to the SLA url; the answer is (200, "") once every record was taken, else (-1, the
// record that was refused).
package upload;

import android.util.Pair;

import java.util.List;

import reportserver.ReportServer;

public final class IntValue {
    static final String SLA_URL = "https://sla.report.example/";

    public final int kind;

    public IntValue(int kind) {
        this.kind = kind;
    }

    public static Pair<Integer, String> post(List<String> records) {
        for (String record : records) {
            String query = record.startsWith("&") ? record.substring(1) : record;
            if (!ReportServer.receive(SLA_URL + "?" + query)) {
                return new Pair<>(-1, record);
            }
        }
        return new Pair<>(200, "");
    }
}
