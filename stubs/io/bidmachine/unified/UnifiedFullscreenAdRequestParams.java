package io.bidmachine.unified;

import io.bidmachine.FullScreenAdRequestParameters;

/** Stand-in for the BidMachine SDK (a full-screen ad's unified request parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface UnifiedFullscreenAdRequestParams extends UnifiedAdRequestParams {
    @Override
    FullScreenAdRequestParameters getAdRequestParameters();
}
