package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the one settings object of the SDK. */
public final class SdkContext {
    private static SdkSettings instance;

    private SdkContext() {
    }

    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }
}
