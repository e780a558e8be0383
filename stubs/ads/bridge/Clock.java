package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The clock's log tag. */
public final class Clock {
    public static final String TAG = "Clock";
}
