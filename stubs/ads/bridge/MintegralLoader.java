package ads.bridge;

/** Stand-in for the ad-quality SDK's Mintegral adapter loader (not rebuilt): holds the network's name, loads nothing. */
public final class MintegralLoader extends AdapterLoader {

    public MintegralLoader(String networkName) {
        super(networkName);
    }
}
