package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class Reporting {
    /** The SDK's reporter: it writes each message to the log (no report is sent here). */
    public static class Reporter {
        public void report(String message) {
            android.util.Log.i("AdQualityReporter", String.valueOf(message));
        }
    }
}
