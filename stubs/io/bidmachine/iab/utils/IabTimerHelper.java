package io.bidmachine.iab.utils;

/** Stand-in for the BidMachine SDK (IAB timer helper) (IabTimerHelper; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class IabTimerHelper {
    /** Told of each tick and of the end of the timer. */
    public interface TimerHelperCallback {
        void onTimerTick(float percent, long currentTimeMillis, long totalTimeMillis);

        void onTimerFinish();
    }
}
