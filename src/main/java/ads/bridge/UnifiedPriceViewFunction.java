package ads.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import gate.TimeGate;

/** Returns the price view of the UnifiedNativeAdView in the first argument. */
public final class UnifiedPriceViewFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((UnifiedNativeAdView) Util.getArg(args, 0, UnifiedNativeAdView.class)).getPriceView();
    }
}
