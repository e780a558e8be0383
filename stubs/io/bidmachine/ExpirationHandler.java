package io.bidmachine;

/** Stand-in for the BidMachine SDK (ExpirationHandler; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class ExpirationHandler {
    /** Told when the held ad expired. */
    public interface Listener {
        void onExpired();
    }

    /** Runs the expiry tasks after their delay. */
    public interface TaskScheduler {
        void scheduleTask(io.bidmachine.utils.task.CancelableTask task, long delay);

        void cancelTask(io.bidmachine.utils.task.CancelableTask task);
    }
}
