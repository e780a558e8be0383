/*
 * Argument extractor that returns the request object of the ApsAd given as first argument,
 * ignoring the time gate.
 */
package ads.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsAdRequestExtractor implements ArgExtractor {

    @Override
    public final Object apply(ArrayList arrayList, Timing.TimeGate timeGate) {
        return ((ApsAd) arrayList.get(0)).getApsAdRequest();
    }
}
