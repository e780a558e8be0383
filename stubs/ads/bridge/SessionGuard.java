package ads.bridge;

import session.SessionToken;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The token a session started with, and whether it was found stale. */
public final class SessionGuard {
    public static final String TAG = "SessionGuard";
    public static final SessionGuard instance = new SessionGuard();
    public volatile boolean invalidated;
    public volatile SessionToken token;
}
