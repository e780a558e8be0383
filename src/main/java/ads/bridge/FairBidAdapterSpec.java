/*
 * Describes the FairBid adapter. Its name and SDK version strings are decoded through StringFog,
 * FairBid serves as the SDK class, and each createLoader call builds a new FairBidLoader from
 * another decoded string.
 */
package ads.bridge;

import com.fyber.FairBid;
import com.ironsource.adqualitysdk.sdk.StringFog;

/** Adapter description for the FairBid SDK. */
public final class FairBidAdapterSpec extends AdapterInfo {
    @Override
    public String adapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class sdkClass() {
        return FairBid.class;
    }

    @Override
    public String sdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Loader createLoader() {
        return new FairBidLoader(StringFog.decrypt("", ""));
    }
}
