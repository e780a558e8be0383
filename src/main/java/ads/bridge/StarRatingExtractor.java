/*
 * Reads the first call argument as an app-install native ad view and returns the view set to show
 * its star rating.
 */
package ads.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import runtime.CallContext;

public final class StarRatingExtractor implements ArgExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((NativeAppInstallAdView)AdUtils.getArg(list, 0, NativeAppInstallAdView.class)).getStarRatingView();
    }
}
