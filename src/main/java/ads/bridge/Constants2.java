/*
 * Holds a tag constant that is computed once, when the class loads.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Constants2 {

    public static final String TAG = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }
}
