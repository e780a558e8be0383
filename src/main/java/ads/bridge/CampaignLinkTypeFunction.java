package ads.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import gate.TimeGate;

/** Returns the link type of the CampaignEx in the first argument. */
public final class CampaignLinkTypeFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((CampaignEx) args.get(0)).getLinkType();
    }
}
