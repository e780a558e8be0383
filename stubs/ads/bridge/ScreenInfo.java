package ads.bridge;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The screen size and density scripts read, and how long cached values last. */
public class ScreenInfo {
    public final int width;
    public final int height;
    public final float density;
    public final long ttl;

    public ScreenInfo(int width, int height, float density, long ttl) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.ttl = ttl;
    }

    /** The device's screen as the system resources give it. */
    public static ScreenInfo ofSystem(long ttl) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new ScreenInfo(metrics.widthPixels, metrics.heightPixels, metrics.density, ttl);
    }
}
