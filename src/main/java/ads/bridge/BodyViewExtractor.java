/*
 * Reads the first call argument as a unified native ad view and returns the view registered as its
 * body.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import runtime.CallContext;

public final class BodyViewExtractor implements ArgExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((UnifiedNativeAdView)AdUtils.getArg(list, 0, UnifiedNativeAdView.class)).getBodyView();
    }
}
