package io.bidmachine;

/** Stand-in for the BidMachine SDK (what runs on the cached init data after an init request failed: the SDK core is not run here, so nothing; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class InitFailureTask implements Executable {
    public final nd.b_2 trackerHolder;
    public final int kind;

    public InitFailureTask(nd.b_2 trackerHolder, int kind) {
        this.trackerHolder = trackerHolder;
        this.kind = kind;
    }

    @Override
    public void execute(Object initData) {
    }
}
