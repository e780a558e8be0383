package report;

import java.util.ArrayList;

/**
 * One report of the NS layer's network stats: when it was made, its dimensions and sampled values
 * (report.ReportItem key/value pairs, HalConfigDispatcher) and its field entries (one per timed
 * step or metric).
 */
public final class DetectReport {
    public long timestamp;
    public final ArrayList<Object> dims = new ArrayList<>();
    public final ArrayList<Object> fields = new ArrayList<>();
    public final ArrayList<Object> sampled = new ArrayList<>();
}
