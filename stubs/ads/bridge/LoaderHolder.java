package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The SDK's current ad loader: none runs here. */
public final class LoaderHolder {
    private static LoaderHolder instance;
    public AdLoader loader;

    public static synchronized LoaderHolder getInstance() {
        if (instance == null) {
            instance = new LoaderHolder();
        }
        return instance;
    }
}
