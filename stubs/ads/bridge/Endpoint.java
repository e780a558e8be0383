package ads.bridge;

import java.util.List;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class Endpoint {
    /** Whether the SDK handles URLs of tracked web views; off without the SDK's config. */
    public volatile boolean enabled;
    /** The URL prefixes it handles; none means every URL. */
    public volatile List<String> urlPrefixes;
}
