package io.bidmachine;

/** Stand-in for the BidMachine SDK (an ad request; it reaches no auction here and fails as no fill) (AdRequest; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdRequest {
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

    public void processBidPayload(String bidPayload) {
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
}
