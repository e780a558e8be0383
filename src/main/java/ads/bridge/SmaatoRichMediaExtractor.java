/*
 * Argument extractor that returns the rich media content of the Smaato AdResponse given as first
 * argument, ignoring the time gate.
 */
package ads.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class SmaatoRichMediaExtractor implements ArgExtractor {

    @Override
    public final Object apply(ArrayList arrayList, Timing.TimeGate timeGate) {
        return ((AdResponse) arrayList.get(0)).getRichMediaContent();
    }
}
