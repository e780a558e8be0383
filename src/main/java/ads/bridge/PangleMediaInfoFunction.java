package ads.bridge;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

import gate.TimeGate;

/** Returns the media extra info of the PangleAd in the first argument. */
public final class PangleMediaInfoFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((PangleAd) args.get(0)).getMediaExtraInfo();
    }
}
