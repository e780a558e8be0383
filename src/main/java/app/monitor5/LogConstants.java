package app.monitor5;

/** The crash monitor's log tag. */
public final class LogConstants {
    public static final String tag = "CrashReport";

    private LogConstants() {
    }
}
