package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public enum AppLog {
    ACTIVE, PENDING, DISABLED;

    /** The state the name gives (any case); null when it names none. */
    public static AppLog fromString(String name) {
        if (name != null) {
            for (AppLog value : values()) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
        }
        return null;
    }
}
