package ads.bridge;

import session.SessionToken;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Where the current session token is read. */
public interface TokenSource {
    SessionToken current();
}
