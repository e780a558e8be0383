package ads.bridge;

/** Stand-in for the ad-quality SDK's Tapjoy adapter loader (not rebuilt): holds the network's name, loads nothing. */
public final class TapjoyLoader extends AdapterLoader {

    public TapjoyLoader(String networkName) {
        super(networkName);
    }
}
