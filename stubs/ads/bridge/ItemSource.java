package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Where a script item's value comes from. */
public interface ItemSource {
    Object value(Config2 config, AdSession session);
}
