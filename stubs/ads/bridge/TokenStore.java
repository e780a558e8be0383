package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The token source the SDK was given: none here. */
public final class TokenStore {
    public static final TokenStore instance = new TokenStore();
    public volatile TokenSource source;
}
