package app.report2;

import java.util.HashMap;

/** One event for Beacon: its code, its params, whether it goes out in real time, and its outcome. */
public final class ReportEvent2 {
    public String code;
    public HashMap params = new HashMap();
    public boolean realtime;
    public boolean succeed = true;

    public ReportEvent2() {
    }

    public ReportEvent2(String code) {
        this.code = code;
    }
}
