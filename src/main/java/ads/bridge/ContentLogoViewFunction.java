package ads.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

import gate.TimeGate;

/** Returns the logo view of the NativeContentAdView in the first argument. */
public final class ContentLogoViewFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((NativeContentAdView) Util.getArg(args, 0, NativeContentAdView.class)).getLogoView();
    }
}
