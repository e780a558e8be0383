package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A load session's state: whether it is closed, the holder of its analytics, and its end. */
public class SessionState {
    public volatile boolean closed;
    public final Holder holder = new Holder();
    public volatile Boolean finishedWithAd;

    /** Holds a value (the session's analytics). */
    public static class Holder {
        public Object value;
    }

    /** The session ends, with or without an ad. */
    public void finish(boolean withAd) {
        finishedWithAd = withAd;
    }
}
