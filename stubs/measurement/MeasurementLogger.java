package measurement;

/** Stand-in for Google's app measurement SDK (its logger: verbose lines go to the Android log; not served): only the members the consent listener calls; nothing is measured here. */
public class MeasurementLogger {
    public final Channel verbose = new Channel();

    public static class Channel {
        public void log(String message) {
            android.util.Log.v("Measurement", String.valueOf(message));
        }
    }
}
