/*
 * Describes one ad network to the bridge: its name, the SDK entry class whose presence identifies
 * it, a version string, and a loader.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtNetworkInfo extends AdapterInfo {

    @Override
    public final String adapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdapterBase createLoader() {
        // Each call builds a new SplashUserState loader under a fixed name.
        return new SplashUserState(StringFog.decrypt("", ""));
    }

    @Override
    public final Class sdkClass() {
        return GDTAdSdk.class;
    }

    @Override
    public final String sdkVersion() {
        return StringFog.decrypt("", "");
    }
}
