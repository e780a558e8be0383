package ads.bridge;

/** Stand-in for the ad-quality SDK's network adapter loader (the same loader under the name some adapter infos give it) (Loader; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Loader extends AdapterLoader {
    public Loader(String networkName) {
        super(networkName);
    }
}
