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

    /** The app context the SDK was started with; none, since the SDK is not started here. */
    public volatile android.content.Context context;
    /** The last init response applied. */
    public volatile io.bidmachine.protobuf.InitResponse initResponse;

    public void applyInitResponse(String currentSessionId, io.bidmachine.protobuf.InitResponse response, String responseSessionId) {
        this.initResponse = response;
    }

    /** Applies an init response to the SDK's state. */
    public final io.bidmachine.internal.ResponseConfigurator responseConfigurator = new io.bidmachine.internal.ResponseConfigurator(this);
    /** Keeps how many sessions the SDK's vendor id lives. */
    public final io.bidmachine.internal.BmifvManager bmifvManager = new io.bidmachine.internal.BmifvManager();
}
