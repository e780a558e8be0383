package io.bidmachine;

/** Stand-in for the BidMachine SDK (an ad object; none is ever loaded here) (BidMachineAd; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public abstract class BidMachineAd implements IAd {
    /** The app's listener of this ad. */
    public volatile AdListener listener;
    /** The ad's current request; none is made here. */
    public volatile AdRequest adRequest;
    /** Takes the ad's outcome to its listener. */
    public final ProcessCallback adProcessCallback = new ProcessCallback();
    /** Whether the ad was shown to its end (tracked as finished). */
    public final java.util.concurrent.atomic.AtomicBoolean isFinishTracked = new java.util.concurrent.atomic.AtomicBoolean();
    public volatile boolean destroyed;

    /** A request of this ad got a response; with no ad SDK here, no ad is built from it. */
    public void processRequestSuccess(AdRequest request) {
    }

    /** A request of this ad failed: the listener is told the load failed. */
    public void processRequestFail(io.bidmachine.utils.BMError error) {
        AdListener current = listener;
        if (current != null) {
            current.onAdLoadFailed(this, error);
        }
    }

    /** Takes the ad's outcome to its listener. */
    public final class ProcessCallback {
        /** The ad expired; nothing is loaded here, so there is nothing to drop. */
        public void processExpired() {
        }
    }

    public void log(String message) {
        android.util.Log.d("BidMachineAd", message);
    }

    /** Whether a shown ad may not be shown again (then it is destroyed once shown); showing again is allowed here. */
    public boolean isDuplicateShowDisabled() {
        return false;
    }

    public void destroy() {
        destroyed = true;
        adRequest = null;
    }
}
