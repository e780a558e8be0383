/*
 * Ignores its arguments and returns the current app token from HyBid's static getter.
 */
package ads.bridge;

import core.TimeGate;

import java.util.ArrayList;

import net.pubnative.lite.sdk.HyBid;

public final class AppTokenCommand implements ArgExtractor {
    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        return HyBid.getAppToken();
    }
}
