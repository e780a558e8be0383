package app.report;

/**
 * The report data an exposure record (videoreport.element.ImpressionEndRecord) keeps once it is
 * reported; no caller reads a member of it.
 */
public class ReportData {
}
