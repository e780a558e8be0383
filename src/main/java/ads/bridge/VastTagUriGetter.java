/*
 * Returns the VAST ad tag URI of the Wrapper passed as the first argument; the time gate is not
 * used.
 */
package ads.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;
import timing.TimeGate;

public final class VastTagUriGetter implements ArgExtractor {
    @Override
    public final Object extract(ArrayList objects, TimeGate timeGate) {
        return ((Wrapper) objects.get(0)).getVastAdTagURI();
    }
}
