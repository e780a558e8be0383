package io.bidmachine;

/** Stand-in for the BidMachine SDK (an ad request; it reaches no auction here and fails as no fill) (AdRequest; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdRequest {
    /** The request's last response (none: no auction runs here). */
    public volatile AdResponse adResponse;
    public final java.util.concurrent.atomic.AtomicBoolean isApiRequestCanceled = new java.util.concurrent.atomic.AtomicBoolean();
    public final java.util.concurrent.atomic.AtomicBoolean isApiRequestCompleted = new java.util.concurrent.atomic.AtomicBoolean();
    public final BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();
    public AdRequestParameters adRequestParameters;

    public static void prepareContext(android.content.Context context) {
    }

    public static String formatLogMessage(AdRequest request, io.bidmachine.utils.lazy.LazyValue value) {
        return request + " - " + value.get();
    }

    public static String formatTrackMessage(AdRequest request, io.bidmachine.utils.lazy.LazyValue value) {
        return request + " track - " + value.get();
    }

    public static String failMessage(io.bidmachine.utils.BMError error) {
        return "AdRequest failed - " + error;
    }

    public static String responseMessage(AdResponse response) {
        return "AdRequest got response - " + response;
    }

    public static String defaultMessage() {
        return "AdRequest";
    }

    public void cancel() {
    }

    public void subscribeTimeOut() {
    }

    public void unsubscribeTimeOut() {
    }

    public void log(io.bidmachine.utils.lazy.LazyValue value) {
    }

    public void processBidPayload(io.bidmachine.protobuf.ResponsePayload bidPayload) {
        processRequestFail(io.bidmachine.utils.BMError.NoFill);
    }

    public void processRequestObject(android.content.Context context) {
        processRequestFail(io.bidmachine.utils.BMError.NoFill);
    }

    public void processRequestFail(io.bidmachine.utils.BMError error) {
    }

    public void processApiRequestCancel() {
    }

    /** Told of the request's outcome. */
    public interface AdRequestListener {
        void onRequestSuccess(AdRequest request, io.bidmachine.models.AuctionResult auctionResult);

        void onRequestFailed(AdRequest request, io.bidmachine.utils.BMError error);

        void onRequestExpired(AdRequest request);
    }

    /** The placement formats of this request for the given ad networks; no network is bundled here, so none. */
    public java.util.List collectPlacementFormats(android.content.Context context, java.util.List adNetworks, Object extra) {
        return new java.util.ArrayList();
    }

    /** Builds a request of one ad format for a placement. */
    public abstract static class AdRequestBuilderImpl {
        public final AdPlacementConfig adPlacementConfig;

        protected AdRequestBuilderImpl(AdPlacementConfig adPlacementConfig) {
            this.adPlacementConfig = adPlacementConfig;
        }

        public abstract AdRequest build();
    }

    /** The auction url the request's response came from. */
    public volatile String auctionUrl;

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    /** The auction answered; with no ad SDK here, no ad is built from it. */
    public void processApiRequestSuccess(AdResponse response) {
        adResponse = response;
        isApiRequestCompleted.set(true);
    }

    /** The auction request failed: the request fails. */
    public void processApiRequestLoadedFail(ApiRequest.Builder requestBuilder, io.bidmachine.utils.BMError error) {
        isApiRequestCompleted.set(true);
        processRequestFail(error);
    }

    /** Adds the SDK core's extension fields to a request extension (TaskRunner kind 20): none here. */
    public static void b(l2_2 sdk, io.bidmachine.protobuf.RequestExtension.Builder builder) {
    }
}
