package ads.bridge;

/** Stand-in for the ad-quality SDK's GDT adapter loader (not rebuilt): holds the network's name, loads nothing. */
public final class SplashUserState extends AdapterBase {

    public SplashUserState(String networkName) {
        super(networkName);
    }
}
