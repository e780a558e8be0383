// Stand-in: the ad-quality SDK's helper registry (not served on Maven Central); only the members the
// network adapters use: the one shared reflection helper.
package ads.bridge;

public final class HelperRegistry {
    private static final HelperRegistry INSTANCE = new HelperRegistry();

    public final Object reflectionHelper = new reflection.ReflectionHelper();

    private HelperRegistry() {
    }

    public static HelperRegistry getInstance() {
        return INSTANCE;
    }
}
