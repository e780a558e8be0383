package app.alvinia;

/**
 * One checked report that ReportChecker pools for reuse (recycle clears every field first).
 */
public final class ReportRecord {
    public int id;
    public String name;
    public Object extra;
    public int type;
    public int code;
    public long startTime;
    public long endTime;
}
