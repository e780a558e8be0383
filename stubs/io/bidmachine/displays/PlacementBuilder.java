package io.bidmachine.displays;

import com.explorestack.protobuf.Message;

import java.util.Collection;
import java.util.List;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.unified.UnifiedAdRequestParams;

/** Stand-in for the BidMachine SDK (a placement builder: without the SDK's OpenRTB models it builds an empty placement; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class PlacementBuilder {
    public Message.Builder createPlacement(ContextProvider contextProvider, UnifiedAdRequestParams requestParams,
            AdsType adsType, Collection networks, List networkPlacementInfoList, AdPlacementConfig config, int index) {
        return new Message.Builder();
    }
}
