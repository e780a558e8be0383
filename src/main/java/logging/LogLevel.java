package logging;

/** Log levels in android.util.Log order. */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;

    /** All levels in declaration order. */
    public static final LogLevel[] entries = values();
}
