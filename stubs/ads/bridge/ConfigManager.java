package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class ConfigManager {
    private static ConfigManager instance;
    /** The SDK's fetched config; none is fetched here. */
    public volatile Object snapshot;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /** The state name for activities the config does not name; none without a config. */
    public String defaultState() {
        return null;
    }
}
