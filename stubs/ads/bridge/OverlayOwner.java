package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the owner of an overlay. */
public class OverlayOwner {
    public OverlayHost overlay;
}
