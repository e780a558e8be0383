package io.bidmachine;

/** Stand-in for the BidMachine SDK (runs an init request; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class InitLoaderRunnable implements Runnable {
    public final InitLoader loader;

    public InitLoaderRunnable(InitLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.load();
    }
}
