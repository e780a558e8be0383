package report;

/** The app-exit part of a crash report; no member of it is read. */
public class ReportFiles {
}
