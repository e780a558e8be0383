/*
 * Argument extractor that returns the JS content of the AdData given as first argument, ignoring
 * the time gate.
 */
package ads.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class PubnativeAdJsExtractor implements ArgExtractor {

    @Override
    public final Object apply(ArrayList arrayList, Timing.TimeGate timeGate) {
        return ((AdData) arrayList.get(0)).getJS();
    }
}
