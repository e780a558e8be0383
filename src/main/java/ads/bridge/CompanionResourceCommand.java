/*
 * Returns the resourceData of the VastCompanionScenario at position 0. Any other type at that
 * position fails the cast with ClassCastException.
 */
package ads.bridge;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import core.TimeGate;

import java.util.ArrayList;

public final class CompanionResourceCommand implements ArgExtractor {
    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        return ((VastCompanionScenario) arrayList.get(0)).resourceData;
    }
}
