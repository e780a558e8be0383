package io.bidmachine.displays;

import android.util.Size;

import io.bidmachine.ContextProvider;
import io.bidmachine.unified.UnifiedAdRequestParams;

/** Stand-in for the BidMachine SDK (a display placement builder; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public abstract class DisplayPlacementBuilder extends PlacementBuilder {
    public final boolean isContract;

    public DisplayPlacementBuilder(boolean isContract) {
        this.isContract = isContract;
    }

    public abstract Size getSize(ContextProvider contextProvider, UnifiedAdRequestParams requestParams);
}
