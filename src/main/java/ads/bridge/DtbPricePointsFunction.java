/*
 * Argument extractor that returns the price points of the DTBAdResponse in the first argument for
 * the DTBAdSize given as second argument, ignoring the time gate.
 */
package ads.bridge;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

public final class DtbPricePointsFunction implements ArgExtractor {

    @Override
    public final Object apply(ArrayList arrayList, Timing.TimeGate timeGate) {
        return ((DTBAdResponse) arrayList.get(0)).getPricePoints((DTBAdSize) arrayList.get(1));
    }
}
