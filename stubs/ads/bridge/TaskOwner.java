package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The owner of a pending-state check: its load session. */
public class TaskOwner {
    public final Session session = new Session();

    /** A load session: its analytics state (also the session's lock). */
    public static class Session {
        public analytics.AnalyticsParam params;
    }
}
