// Stand-in for the Firebase client log types (Firebase is not served on Maven Central): the log
// type sent for a heart-beat code.
package logs;

public final class LogType {
    private LogType() {
    }

    /** The log type of a heart-beat code: the code itself. */
    public static int toLogType(int code) {
        return code;
    }
}
