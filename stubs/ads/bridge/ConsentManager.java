package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. Whether the SDK's view injection is switched off (it is not, but the injector does nothing here). */
public class ConsentManager {
    private static ConsentManager instance;
    public boolean enabled;

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }
}
