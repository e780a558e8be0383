package io.bidmachine;

/** Stand-in for the BidMachine SDK (an auction response; none arrives here) (AdResponse; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdResponse {
    public static void handleExpired(AdResponse response) {
    }

    public static void handleReleased(AdResponse response) {
    }

    public static String expiredMessage(AdResponse response) {
        return "AdResponse expired - " + response;
    }

    public static String destroyMessage(AdResponse response) {
        return "AdResponse destroyed - " + response;
    }

    public static String attachMessage(AdResponse response) {
        return "AdResponse attached - " + response;
    }

    public static String releaseMessage(AdResponse response) {
        return "AdResponse released - " + response;
    }

    public static String detachMessage(AdResponse response) {
        return "AdResponse detached - " + response;
    }

    public static String cacheMessage(AdResponse response) {
        return "AdResponse cached - " + response;
    }

    public void detachAdRequest(AdRequest adRequest) {
    }

    /** Whether the response asks for its creative to be watched (no response here asks for it). */
    public boolean isCridMonitoringEnabled;

    public io.bidmachine.models.AuctionResult getAuctionResult() {
        return new io.bidmachine.models.AuctionResult();
    }

    /** The response's status. */
    public volatile DurationInfo status = DurationInfo.Idle;

    public void setStatus(DurationInfo status) {
        this.status = status;
    }

    /** Finishes tracking [eventType] for this response; nothing is sent. */
    public void eventFinish(TrackEventType eventType, boolean success) {
    }
}
