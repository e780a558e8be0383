/*
 * Fetches the first argument as a RewardItem through ResultCallback.getArg and returns its reward
 * type string.
 */
package ads.bridge;

import com.google.android.gms.ads.reward.RewardItem;

import core.TimeGate;

import java.util.ArrayList;

public final class RewardTypeCommand implements ArgExtractor {
    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        return ((RewardItem) ResultCallback.getArg(arrayList, 0, RewardItem.class)).getType();
    }
}
