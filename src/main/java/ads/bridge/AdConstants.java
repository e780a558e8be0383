/*
 * Holds two shared string keys, each computed once by StringFog.decrypt when the class loads.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AdConstants {

    public static final String PRIMARY_KEY = StringFog.decrypt("", "");

    public static final String SECONDARY_KEY = StringFog.decrypt("", "");
}
