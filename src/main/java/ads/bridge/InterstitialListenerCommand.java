/*
 * Attaches the InterstitialAdListener at position 1 to the InterstitialAd at position 0. It
 * returns null because the command yields no value.
 */
package ads.bridge;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import core.TimeGate;

import java.util.ArrayList;

public final class InterstitialListenerCommand implements ArgExtractor {
    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        ((InterstitialAd) arrayList.get(0)).setAdListener((InterstitialAdListener) arrayList.get(1));
        return null;
    }
}
