// Stand-in for the Play services measurement engine's logger (play-services-measurement is not served):
// its error and verbose channels, to the Android log.
package app.referrer;

import android.util.Log;

public class Logger2 {
    /** One channel at one Android log priority. */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logValue(String message, Object value) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }

    public final Level error = new Level(Log.ERROR);
    public final Level verbose = new Level(Log.VERBOSE);
}
