package io.bidmachine;

import io.bidmachine.banner.BannerSize;

/** Stand-in for the BidMachine SDK (a banner's request parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class BannerAdRequestParameters extends AdRequestParameters {
    private final BannerSize bannerAdSize;

    public BannerAdRequestParameters(AdsType adsType, String placementId, BannerSize bannerAdSize) {
        super(adsType, placementId);
        this.bannerAdSize = bannerAdSize;
    }

    public BannerSize getBannerAdSize() {
        return bannerAdSize;
    }
}
