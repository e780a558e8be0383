package io.bidmachine.unified;

import io.bidmachine.BannerAdRequestParameters;

/** Stand-in for the BidMachine SDK (a banner's unified request parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface UnifiedBannerAdRequestParams extends UnifiedAdRequestParams {
    @Override
    BannerAdRequestParameters getAdRequestParameters();
}
