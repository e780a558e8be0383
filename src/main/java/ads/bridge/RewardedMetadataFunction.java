package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

import gate.TimeGate;

/** Returns the ad metadata of the RewardedAd in the first argument. */
public final class RewardedMetadataFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((RewardedAd) Util.getArg(args, 0, RewardedAd.class)).getAdMetadata();
    }
}
