package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The ad unit a channel serves. */
public class AdPlacement {
    public String adUnitId;
}
