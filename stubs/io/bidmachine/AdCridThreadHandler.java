package io.bidmachine;

/** Stand-in for the BidMachine SDK (AdCridThreadHandler: watches which creative an ad shows; the SDK is not served): only the members the ad
 * bridge calls; nothing is shown here, so it has nothing pending and nothing to report. */
public class AdCridThreadHandler {
    public final String creativeId;
    public volatile boolean destroyed;

    public AdCridThreadHandler(String creativeId) {
        this.creativeId = creativeId;
    }

    /** Runs the handler's pending check; a destroyed handler skips it. */
    public static void processPending(AdCridThreadHandler handler) {
        if (handler == null || handler.destroyed) {
            return;
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
