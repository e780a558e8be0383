/*
 * Reads the first call argument as a publisher ad view and returns the ad listener currently set
 * on it.
 */
package ads.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

import runtime.CallContext;

public final class AdListenerExtractor implements ArgExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((PublisherAdView)AdUtils.getArg(list, 0, PublisherAdView.class)).getAdListener();
    }
}
