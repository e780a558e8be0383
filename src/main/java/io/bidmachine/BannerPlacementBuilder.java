/*
 * Display placement builder for banners, taking its size from the banner ad size in the request
 * parameters. getSize casts the params to UnifiedBannerAdRequestParams, so passing any other
 * params type throws ClassCastException.
 */
package io.bidmachine;

import android.util.Size;

import androidx.annotation.NonNull;

import io.bidmachine.displays.DisplayPlacementBuilder;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class BannerPlacementBuilder extends DisplayPlacementBuilder {

    public BannerPlacementBuilder(boolean isContract) {
        super(isContract);
    }

    @Override
    public Size getSize(
            ContextProvider contextProvider, @NonNull UnifiedAdRequestParams requestParams) {
        return ((UnifiedBannerAdRequestParams) requestParams).getAdRequestParameters().getBannerAdSize().toSize();
    }
}
