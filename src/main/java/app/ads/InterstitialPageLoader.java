/*
 * Looks up interstitial page classes by fully qualified name through this class's own loader,
 * without initializing them. Every outcome goes into a shared map, so each name is resolved at
 * most once; a failed lookup is logged and then answers null from the cache.
 */
package app.ads;

import java.util.LinkedHashMap;

import app.log.VerificationLogger;

public final class InterstitialPageLoader {

    public static final InterstitialPageLoader instance;
    public static final VerificationLogger logger;
    public static final LinkedHashMap classCache;

    static {
        InterstitialPageLoader loader = new InterstitialPageLoader();
        instance = loader;
        logger = new VerificationLogger("DynamicInterstitialAdBlock");
        classCache = new LinkedHashMap();
    }

    /**
     * Synchronized because classCache is a plain LinkedHashMap shared by every caller.
     */
    public final synchronized Class loadPageClass(String fullyQualifiedName) {
        // The key check is needed, not just a null check on get, because a cached miss is stored
        // as null and must not trigger another lookup.
        if (InterstitialPageLoader.classCache.containsKey(fullyQualifiedName)) {
            return (Class) InterstitialPageLoader.classCache.get(fullyQualifiedName);
        }
        Class clazz = null;
        try {
            clazz = Class.forName(fullyQualifiedName, false, InterstitialPageLoader.class.getClassLoader());
        } catch (Throwable th) {
            logger.logRaw(5, "interstitial page class not found, class[" + fullyQualifiedName + "], error[" + th.getMessage() + "]");
        }
        // misses are cached as null as well
        InterstitialPageLoader.classCache.put(fullyQualifiedName, clazz);
        return clazz;
    }
}
