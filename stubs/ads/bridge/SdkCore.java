package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The SDK core: it is never started here, so it answers not enabled. */
public class SdkCore {
    private static SdkCore instance;

    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    public boolean isEnabled() {
        return false;
    }
}
