/*
 * Returns the end-card URL list of the AdParams object given as the first argument; the time gate
 * is not used.
 */
package ads.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;
import timing.TimeGate;

public final class EndCardUrlsGetter implements ArgExtractor {
    @Override
    public final Object extract(ArrayList objects, TimeGate timeGate) {
        return ((AdParams) objects.get(0)).getEndCardUrlList();
    }
}
