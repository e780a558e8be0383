package debug;

/** Whether the program's own diagnostics write to the log (the timestamp stores read it). */
public final class DebugConfig {
    public static volatile boolean loggingEnabled;

    private DebugConfig() {
    }
}
