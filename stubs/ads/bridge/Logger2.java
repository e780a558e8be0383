package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The SDK's debug log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        android.util.Log.d("AdQuality", String.valueOf(message));
    }
}
