/*
 * Exposes a lazily built asset map and reads one key from it, giving an empty string when the
 * entry is missing or null.
 */
package app.device;

import app.log.Logger2;

import kotlin.Lazy;

import java.util.Map;

public abstract class CacheConfig {
    public static final Logger2 logger = new Logger2("AssetStorageUtilsLog");
    public static final Lazy lazyValue = eo.a_2.d(new AssetStorageLoader(19));
    public static final Lazy assetMapLazy = eo.a_2.d(new AssetStorageLoader(20));

    public static String getAlsaraAppKey() {
        String str = (String) getAssetMap().get("AlsaraAppKey");
        return str == null ? "" : str;
    }

    /**
     * The map is computed through the Lazy on first access.
     */
    public static Map getAssetMap() {
        return (Map) assetMapLazy.getValue();
    }
}
