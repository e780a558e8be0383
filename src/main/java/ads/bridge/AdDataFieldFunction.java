package ads.bridge;

import java.util.ArrayList;

import gate.TimeGate;
import net.pubnative.lite.sdk.models.AdData;

/** Returns the string field of the AdData in the first argument named by the second argument. */
public final class AdDataFieldFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((AdData) args.get(0)).getStringField((String) args.get(1));
    }
}
