package io.bidmachine;

/** Stand-in for the BidMachine SDK (an ad placement's configuration; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class AdPlacementConfig {
    private final AdFormat adFormat;

    public AdPlacementConfig() {
        this(null);
    }

    public AdPlacementConfig(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }
}
