/*
 * Argument extractor that returns the ad unit of the Vungle AdPayload given as first argument,
 * ignoring the time gate.
 */
package ads.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class VungleAdPayloadExtractor implements ArgExtractor {

    @Override
    public final Object apply(ArrayList arrayList, Timing.TimeGate timeGate) {
        return ((AdPayload) arrayList.get(0)).adUnit();
    }
}
