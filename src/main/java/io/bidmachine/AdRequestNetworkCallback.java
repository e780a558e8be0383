/*
 * Takes the result of a network auction request and routes it back to the ad request that started
 * it. Every outcome first removes the auction id from SdkInitializer. Cancel and fail then tell
 * the NetworkAdUnitManager to clear the auction, while success hands the protobuf response to
 * AuctionResponseProcessor with a DelegateHandler that wraps this callback. The originating
 * request is held only weakly and is handed out at most once through takeRequest, so a late or
 * repeated callback cannot notify it twice. release marks the callback finished and drops the
 * reference.
 */
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

import app.annotations.DelegateHandler;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.utils.BMError;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdRequestNetworkCallback implements NetworkRequest.Callback, NetworkRequest.CancelCallback {

    public final String auctionId;
    public final String auctionUrl;
    public final AdRequestParameters requestParameters;
    public final NetworkAdUnitManager networkAdUnitManager;

    /**
     * Weak, so the callback does not keep the request params alive; if they are collected before
     * the network replies, no listener is notified.
     */
    public final WeakReference<ApiRequestListener> requestRef;
    /**
     * Set by the first successful takeRequest; every later call sees true and gets null.
     */
    public final AtomicBoolean canceled;
    public final AtomicBoolean finished;

    public AdRequestNetworkCallback(String auctionId, String auctionUrl, AdRequestParameters requestParameters, NetworkAdUnitManager networkAdUnitManager, AdRequestParams requestRef) {
        this.auctionId = auctionId;
        this.auctionUrl = auctionUrl;
        this.requestParameters = requestParameters;
        this.networkAdUnitManager = networkAdUnitManager;
        this.requestRef = new WeakReference<>(requestRef);
        this.canceled = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
    }

    @Override
    public void onCanceled() {
        SdkInitializer.getInstance().removeRequest(this.auctionId);
        this.networkAdUnitManager.notifyNetworkClearAuction();
        ApiRequestListener take = this.takeRequest();
        if (take != null) {
            ((AdRequestParams) take).adRequest.processApiRequestCancel();
        }
        release();
    }

    @Override
    public void onFail(Object o) {
        BMError error = (BMError) o;
        SdkInitializer.getInstance().removeRequest(auctionId);
        networkAdUnitManager.notifyNetworkAuctionResult(null);
        networkAdUnitManager.notifyNetworkClearAuction();
        // A response that AnalyticsTracker2 already holds for these parameters is still delivered
        // as a success when the auction fails; with no listener left, that response is marked Idle
        // instead.
        AdResponse response = AnalyticsTracker2.getInstance().findResponse(this.requestParameters);
        if (response != null) {
            ApiRequestListener take = this.takeRequest();
            if (take != null) {
                AdRequestParams adRequestParams = (AdRequestParams) take;
                adRequestParams.adRequest.setAuctionUrl(adRequestParams.requestId);
                adRequestParams.adRequest.processApiRequestSuccess(response);
            } else {
                response.setStatus(DurationInfo.Idle);
            }
            release();
            return;
        }
        ApiRequestListener take2 = takeRequest();
        if (take2 != null) {
            AdRequestParams requestParams = (AdRequestParams) take2;
            requestParams.adRequest.processApiRequestLoadedFail(requestParams.requestBuilder, error);
        }
        release();
    }

    @Override
    public void onSuccess(Object o) {
        Response response = (Response) o;
        SdkInitializer.getInstance().removeRequest(auctionId);
        UrlProvider.setAuctionUrlFromSuccessRequest(auctionUrl);
        DelegateHandler callback = new DelegateHandler(this);
        AuctionResponseProcessor.process(this.requestParameters, this.networkAdUnitManager, response, callback);
    }

    public void release() {
        this.finished.set(true);
        this.requestRef.clear();
    }

    public ApiRequestListener takeRequest() {
        // Returns null once released, once the referent is gone, or when an earlier call already
        // won the compare-and-set; otherwise exactly one caller gets the listener.
        if (this.finished.get() || this.requestRef.get() == null || !this.canceled.compareAndSet(false, true)) {
            return null;
        }
        return requestRef.get();
    }
}
