package io.bidmachine.utils.task;

/** Stand-in for the BidMachine SDK (CancelableTask; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public abstract class CancelableTask implements Runnable {
    private volatile boolean canceled;

    public abstract void runTask();

    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        if (!canceled) {
            runTask();
        }
    }

    public void setCancel(boolean canceled) {
        this.canceled = canceled;
    }
}
