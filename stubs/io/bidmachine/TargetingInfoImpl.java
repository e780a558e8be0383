package io.bidmachine;

import io.bidmachine.models.TargetingInfo;

/** Stand-in for the BidMachine SDK (targeting info built from the app's parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class TargetingInfoImpl extends TargetingInfo {
    public final TargetingParams targetingParams;

    public TargetingInfoImpl(TargetingParams targetingParams) {
        this.targetingParams = targetingParams;
    }
}
