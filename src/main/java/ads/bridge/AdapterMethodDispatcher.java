/*
 * Maps a fixed integer id to one call on an ad SDK object from an argument list, so callers can
 * reach many SDK getters and two setters through one ArgExtractor type. The id given at
 * construction picks the branch on every invoke. The first argument is cast to the SDK type that
 * branch expects, and for the indexed getters the second supplies an Integer index. Getters return
 * the SDK's value, the listener setters return null, and no branch reads the time gate.
 */
package ads.bridge;

import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.ByteString;
import com.explorestack.protobuf.adcom.Ad;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;
import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

import timing.TimeGate;

public final class AdapterMethodDispatcher implements ArgExtractor {

    /**
     * Fixed for the object's life; ids 0 to 28 have their own branch and any other value goes to
     * the default.
     */
    public final int methodId;

    @Override
    public final Object invoke(final ArrayList args, final TimeGate timeGate) {
        // A mismatched id and argument type fails with ClassCastException, and a list that is too
        // short fails with IndexOutOfBoundsException; nothing here catches either.
        switch (this.methodId) {
            case 0:
                return ((CampaignEx) args.get(0)).getIconUrl();
            case 1:
                return ((CampaignEx) args.get(0)).getImageUrl();
            case 2:
                return ((CampaignEx) args.get(0)).getLinkType();
            case 3:
                return ((CampaignEx) args.get(0)).getClickURL();
            case 4:
                return ((CampaignEx) args.get(0)).getPackageName();
            case 5:
                return ((Ad) args.get(0)).getId();
            case 6:
                // The index must be an Integer; it is unboxed, so a null there throws
                // NullPointerException. Branch 19 follows the same rule.
                return ((Ad) args.get(0)).getAdomain(((Integer) args.get(1)));
            case 7:
                return ((Ad) args.get(0)).getVideo();
            case 8:
                return ((CampaignEx) args.get(0)).getNativeVideoTrackingString();
            case 9:
                return ((RewardInfo) args.get(0)).getRewardAmount();
            case 10:
                return ((RewardInfo) args.get(0)).getRewardName();
            case 11:
                return ((Ad.Display.Banner) args.get(0)).getExtProtoList();
            case 12:
                return ((RewardInfo) args.get(0)).isCompleteView();
            case 13:
                return ((MBridgeIds) args.get(0)).getUnitId();
            case 14:
                return ((MBridgeIds) args.get(0)).getPlacementId();
            case 15:
                return ((Ad.Display) args.get(0)).getBanner();
            case 16:
                return ((CampaignEx) args.get(0)).getHtmlUrl();
            case 17:
                // Ignores both the arguments and the gate and returns the SDK instance from its
                // factory.
                return getMBridgeSdk(args, timeGate);
            case 18:
                return ((Ad) args.get(0)).getDisplay();
            case 19:
                return ((Ad) args.get(0)).getBundle(((Integer) args.get(1)));
            case 20:
                return ((Ad.Video) args.get(0)).getAdm();
            case 21:
                return ((Ad.Display) args.get(0)).getAdm();
            case 22:
                return ((ByteString) args.get(0)).toStringUtf8();
            case 23:
                return ((Any) args.get(0)).getValue();
            case 24:
                return ((Ad) args.get(0)).getExtProtoList();
            case 25:
                return ((CampaignEx) args.get(0)).getPkgSource();
            case 26:
                return ((CampaignEx) args.get(0)).getBannerHtml();
            // Setter branches: they attach the listener from the second argument and return null
            // because there is no value to hand back.
            case 27:
                ((BannerView) args.get(0)).setListener((BannerListener) args.get(1));
                return null;
            case 28:
                ((RewardedAd) args.get(0)).setListener((RewardedListener) args.get(1));
                return null;
            // Taken for any id outside 0 to 28, negatives included: id 29 and id -1 both read the
            // campaign's ad HTML.
            default:
                return ((CampaignEx) args.get(0)).getAdHtml();
        }
    }

    public AdapterMethodDispatcher(final AdapterBase adapter, final int methodId) {
        this.methodId = methodId;
    }

    private Object getMBridgeSdk(final ArrayList args, final TimeGate timeGate) {
        return MBridgeSDKFactory.getMBridgeSDK();
    }
}
