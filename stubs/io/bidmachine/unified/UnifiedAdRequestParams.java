package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

/** Stand-in for the BidMachine SDK (unified ad request parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface UnifiedAdRequestParams {
    AdRequestParameters getAdRequestParameters();
}
