/*
 * Argument extractor used for its side effect: it sets the second argument as the ad listener on
 * the VideoAd in the first argument and always returns null.
 */
package ads.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class PubnativeVideoListenerBinder implements ArgExtractor {

    @Override
    public final Object apply(ArrayList arrayList, Timing.TimeGate timeGate) {
        ((VideoAd) arrayList.get(0)).setAdListener((VideoAdListener) arrayList.get(1));
        return null;
    }
}
