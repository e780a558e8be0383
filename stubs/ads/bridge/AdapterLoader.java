package ads.bridge;

/** Stand-in for the ad-quality SDK's network adapter loader (AdapterLoader; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdapterLoader {
    public final String networkName;

    public AdapterLoader(String networkName) {
        this.networkName = networkName;
    }
}
