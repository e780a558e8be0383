package report;

/** The header of one monitor report: how it is uploaded (CustomEventMonitor sends its batches with 2). */
public final class ReportHeader {
    public int uploadType;
}
