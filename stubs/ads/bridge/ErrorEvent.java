package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Reports a load error of a placement; no report is sent here, so it is logged. */
public class ErrorEvent implements Runnable {
    public final analytics.AnalyticsParam params;
    public final String placement;
    public final ErrorCode2 code;

    public ErrorEvent(analytics.AnalyticsParam params, String placement, ErrorCode2 code) {
        this.params = params;
        this.placement = placement;
        this.code = code;
    }

    @Override
    public void run() {
        android.util.Log.w("AdQuality", code + " at " + placement);
    }
}
