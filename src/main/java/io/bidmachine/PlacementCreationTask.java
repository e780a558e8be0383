/*
 * Builds one placement on a worker thread and reports completion through a shared latch. run asks
 * the PlacementBuilder for a placement using the captured request data and index, then appends it
 * to the shared placements list under that list's lock. After a placement is added or an Exception
 * is logged, the latch is counted down, so a waiter on the latch is not held by a failed
 * placement.
 */
package io.bidmachine;

import com.explorestack.protobuf.Message;

import io.bidmachine.core.Logger;
import io.bidmachine.displays.PlacementBuilder;
import io.bidmachine.unified.UnifiedAdRequestParams;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class PlacementCreationTask implements Runnable {

    public final AdsType adsType;
    public final PlacementBuilder placementBuilder;
    public final ContextProvider contextProvider;
    public final UnifiedAdRequestParams requestParams;
    public final Collection networks;
    /**
     * Shared by every task of one batch; access here synchronizes on the list itself, so the order
     * in the list follows finish order, not index.
     */
    public final List placements;
    public final List networkPlacementInfoList;
    public final AdPlacementConfig config;
    public final int index;
    public final CountDownLatch latch;

    public PlacementCreationTask(
            AdsType adsType,
            PlacementBuilder placementBuilder,
            ContextProvider contextProvider,
            UnifiedAdRequestParams requestParams,
            Collection networks,
            List networkPlacementInfoList,
            AdPlacementConfig config,
            int index,
            List placements,
            CountDownLatch latch) {
        this.adsType = adsType;
        this.placementBuilder = placementBuilder;
        this.contextProvider = contextProvider;
        this.requestParams = requestParams;
        this.networks = networks;
        this.placements = placements;
        this.networkPlacementInfoList = networkPlacementInfoList;
        this.config = config;
        this.index = index;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            Message.Builder placement =
                    placementBuilder.createPlacement(
                            contextProvider,
                            requestParams,
                            adsType,
                            networks,
                            networkPlacementInfoList,
                            config,
                            index);
            synchronized (placements) {
                placements.add(placement);
            }
        } catch (Exception exception) {
            Logger.w(exception);
        }
        latch.countDown();
    }
}
