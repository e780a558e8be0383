/*
 * Adapter description for the Tapjoy SDK. The SDK class it reports is Tapjoy, and its name,
 * version and loader argument come from StringFog calls.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.Tapjoy;

public final class TapjoyAdapterInfo extends AdapterInfo {

    @Override
    public final String adapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class sdkClass() {
        return Tapjoy.class;
    }

    @Override
    public final String sdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterLoader createLoader() {
        // Each call builds a new TapjoyLoader.
        return new TapjoyLoader(StringFog.decrypt("", ""));
    }
}
