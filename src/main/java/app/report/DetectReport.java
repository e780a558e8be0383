package app.report;

import java.util.ArrayList;

import monitor.HeaderPair;
import monitor.MonitorData;

/**
 * The report of one detection: monitor data whose headers the probe callbacks fill as items and
 * whose values they fill as metrics. NSDetectNetMgr.reportDetectResult merges it into the monitor
 * data of the requests waiting on the same ip.
 */
public final class DetectReport extends MonitorData {
    public final ArrayList<HeaderPair> items = headers;
    public final ArrayList<Object> metrics = values;
}
