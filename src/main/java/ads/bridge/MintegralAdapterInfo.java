/*
 * Adapter description for the Mintegral SDK. The SDK class it reports is MIntegralSDK, and its
 * name, version and loader argument come from StringFog calls.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mintegral.msdk.MIntegralSDK;

public final class MintegralAdapterInfo extends AdapterInfo {

    @Override
    public final String adapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class sdkClass() {
        return MIntegralSDK.class;
    }

    @Override
    public final String sdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterLoader createLoader() {
        // Each call builds a new MintegralLoader.
        return new MintegralLoader(StringFog.decrypt("", ""));
    }
}
