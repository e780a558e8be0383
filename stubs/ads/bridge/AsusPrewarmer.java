package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class AsusPrewarmer {
    private static AsusPrewarmer instance;

    public static synchronized AsusPrewarmer getInstance() {
        if (instance == null) {
            instance = new AsusPrewarmer();
        }
        return instance;
    }

    /** Would warm the vendor's ad surface up again for the closed ad; no such surface exists here. */
    public static void prewarm(Object ref) {
    }
}
