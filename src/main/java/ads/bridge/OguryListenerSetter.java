/*
 * Sets the listener given as the second argument on the Ogury interstitial ad given as the first,
 * and returns null because the call has no result.
 */
package ads.bridge;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;

import java.util.ArrayList;

import timing.TimeGate;

public final class OguryListenerSetter implements ArgExtractor {
    @Override
    public final Object extract(ArrayList objects, TimeGate timeGate) {
        Object obj = objects.get(0);
        Object obj2 = objects.get(1);
        ((OguryInterstitialAd) obj).setListener((OguryInterstitialAdListener) obj2);
        return null;
    }
}
