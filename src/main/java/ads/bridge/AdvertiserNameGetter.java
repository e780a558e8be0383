/*
 * Returns the advertiser name of the FiveAdCustomLayout passed as the first argument; the time
 * gate is not used.
 */
package ads.bridge;

import com.five_corp.ad.FiveAdCustomLayout;

import java.util.ArrayList;

import timing.TimeGate;

public final class AdvertiserNameGetter implements ArgExtractor {
    @Override
    public final Object extract(ArrayList objects, TimeGate timeGate) {
        return ((FiveAdCustomLayout) objects.get(0)).getAdvertiserName();
    }
}
