package ads.bridge;

/** Stand-in for the ad-quality SDK's network adapter loader (the same loader under the name some adapter infos give it) (AdapterBase; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class AdapterBase extends AdapterLoader {
    public AdapterBase(String networkName) {
        super(networkName);
    }

    /** The network SDK's full version string; no network SDK is in this build, so none. */
    public String getFullSdkVersion() {
        return null;
    }

    /** The network SDK's version; no network SDK is in this build, so none. */
    public String getSdkVersion() {
        return null;
    }

    /** The network SDK's class for a key; none here. */
    public Class findClass(String key) {
        return null;
    }

    /** The adapter's method handlers; none here. */
    public java.util.HashMap getHandlers() {
        return new java.util.HashMap();
    }
}
