package io.bidmachine;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;
import io.bidmachine.unified.UnifiedAdRequestParams;

/** Stand-in for the BidMachine SDK (unified ad request parameters; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class UnifiedAdRequestParamsImpl implements UnifiedAdRequestParams {
    private final AdRequestParameters adRequestParameters;
    private final TargetingInfo targetingInfo;
    private final DataRestrictions dataRestrictions;

    public UnifiedAdRequestParamsImpl(AdRequestParameters adRequestParameters, TargetingInfo targetingInfo,
            DataRestrictions dataRestrictions) {
        this.adRequestParameters = adRequestParameters;
        this.targetingInfo = targetingInfo;
        this.dataRestrictions = dataRestrictions;
    }

    @Override
    public AdRequestParameters getAdRequestParameters() {
        return adRequestParameters;
    }
}
