package app.monitor5;

/** The kinds of report task, known by the task's tag (AbstractReportTask.getTag). */
public enum ReportType {
    JSON("upload-json"),
    FILE("upload-file"),
    UNKNOWN("");

    public final String tag;

    ReportType(String tag) {
        this.tag = tag;
    }

    /** The type with this tag; UNKNOWN for any other tag. */
    public static ReportType fromTag(String tag) {
        for (ReportType type : values()) {
            if (type.tag.equals(tag)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
