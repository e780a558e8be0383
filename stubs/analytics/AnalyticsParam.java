package analytics;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): a load's analytics state (its handler holder and value map), typed loosely as the bridge casts them. */
public class AnalyticsParam {
    public Object handlerHolder;
    public Object map;
    /** The load session's state. */
    public Object state;
}
