package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A script error of a session goes to the log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String sessionId, String message, Throwable throwable, Object extra) {
        android.util.Log.w("AdQuality", "session " + sessionId + ": " + message, throwable);
    }
}
