/*
 * Adapter for the Unity ads SDK. It reports the leading part of the SDK version, resolves four
 * lookup keys to two SDK classes, and supplies no handlers.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class UnityAdapter extends AdapterBase {

    /**
     * Two keys lead to each class, so either name of a pair resolves to BannerView or
     * AdUnitActivity.
     */
    public static final String bannerViewKeyA = StringFog.decrypt("", ""),
            bannerViewKeyB = StringFog.decrypt("", ""),
            adUnitActivityKeyA = StringFog.decrypt("", ""),
    adUnitActivityKeyB = StringFog.decrypt("", "");

    public UnityAdapter(final String adapter) {
        super(adapter);
    }

    @Override
    public final String getSdkVersion() {
        final String sdkVersion = UnityAds.getVersion();
        // A null version is passed through as null. Otherwise split treats the separator as a
        // regular expression, and element 0 is the whole string when that pattern does not occur.
        return sdkVersion != null ? sdkVersion.split(StringFog.decrypt("", ""))[0] : null;
    }

    // Each hash selects the single key it may match; anything else resolves to null.
    @Override
    public final Class findClass(final String key) {
        // A null key throws NullPointerException at hashCode. A new key needs a case for its
        // String hash plus the equals check.
        switch (key.hashCode()) {
            case 252148886:
                if (key.equals(adUnitActivityKeyA)) {
                    return AdUnitActivity.class;
                }
                break;
            case 961844241:
                if (key.equals(bannerViewKeyA)) {
                    return BannerView.class;
                }
                break;
            case 1067215379:
                if (key.equals(bannerViewKeyB)) {
                    return BannerView.class;
                }
                break;
            case 1531208100:
                if (key.equals(adUnitActivityKeyB)) {
                    return AdUnitActivity.class;
                }
                break;
        }
        return null;
    }

    @Override
    public final HashMap getHandlers() {
        // A new empty map on each call, so a caller may change it without affecting later calls.
        return new HashMap<>();
    }
}
