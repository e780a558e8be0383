package io.bidmachine;

/** Stand-in for the BidMachine SDK (BidMachineCore; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BidMachineCore {
    private static BidMachineCore instance;
    /** The SDK's test mode; off unless the app sets it. */
    public volatile boolean testMode;

    public static synchronized BidMachineCore getInstance() {
        if (instance == null) {
            instance = new BidMachineCore();
        }
        return instance;
    }
}
