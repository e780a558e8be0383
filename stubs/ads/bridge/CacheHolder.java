package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The cached screen info (read once; kept one hour). */
public final class CacheHolder {
    private static CacheHolder instance;
    public ScreenInfo info = ScreenInfo.ofSystem(3600000L);

    public static synchronized CacheHolder getInstance() {
        if (instance == null) {
            instance = new CacheHolder();
        }
        return instance;
    }
}
