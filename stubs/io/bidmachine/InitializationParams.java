package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;

/** Stand-in for the BidMachine SDK (the parameters of a request; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public interface InitializationParams {
    boolean isTestMode();

    DataRestrictions getDataRestrictions();

    TargetingInfo getTargetingInfo();
}
