/*
 * Full-screen flavour of the unified request params: it passes its parameters, targeting and data
 * restrictions to the base class and narrows getAdRequestParameters to
 * FullScreenAdRequestParameters.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;

public final class FullscreenAdRequestParamsImpl extends UnifiedAdRequestParamsImpl implements UnifiedFullscreenAdRequestParams {

    public FullscreenAdRequestParamsImpl(@NonNull AdRequestParameters adRequestParameters,
                                         @NonNull TargetingInfo targetingInfo,
                                         @NonNull DataRestrictions dataRestrictions) {
        super(adRequestParameters, targetingInfo, dataRestrictions);
    }

    @NonNull
    @Override
    public FullScreenAdRequestParameters getAdRequestParameters() {
        // The cast assumes the constructor was given a FullScreenAdRequestParameters; any other
        // AdRequestParameters subtype throws ClassCastException here.
        return (FullScreenAdRequestParameters) super.getAdRequestParameters();
    }

}
