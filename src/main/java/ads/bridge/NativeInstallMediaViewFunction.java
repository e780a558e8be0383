package ads.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import gate.TimeGate;

/** Returns the media view of the NativeAppInstallAdView in the first argument. */
public final class NativeInstallMediaViewFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((NativeAppInstallAdView) Util.getArg(args, 0, NativeAppInstallAdView.class)).getMediaView();
    }
}
