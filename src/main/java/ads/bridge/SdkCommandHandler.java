/*
 * Runs one small operation on a third-party ad SDK object, chosen by the command number fixed at
 * construction. Operations include reading a getter or field, attaching a listener, subscribing to
 * a topic and mapping a name to a display type. Listener-setting commands return null, getters
 * return the value, and checks return a Boolean. Arguments are read by position, either by casting
 * arrayList.get directly or through ResultCallback.getArg with an expected class.
 */
package ads.bridge;

import android.content.Context;
import android.content.IntentFilter;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.foundation.entity.CampaignEx;

import core.TimeGate;

import java.util.ArrayList;

public final class SdkCommandHandler implements ArgExtractor {
    /**
     * Fixed at construction. Values 0 to 28 select the numbered cases, and every other value,
     * including a negative one, runs the default branch.
     */
    public final int command;

    public SdkCommandHandler(CommandSource commandSource, int i) {
        this.command = i;
    }

    /**
     * Looks up the AppLovin broadcast manager for the Context at position 0. Used by command 11.
     */
    private final Object getBroadcastManager(ArrayList commandSource, TimeGate q) {
        return AppLovinBroadcastManager.getInstance((Context) commandSource.get(0));
    }

    /**
     * Boxes isVideoAd of the AppLovinAd at position 0. Used by command 14, which throws on a null
     * ad, unlike commands 12 and 13.
     */
    private final Object isVideoAd2(ArrayList commandSource, TimeGate q) {
        return Boolean.valueOf(((AppLovinAd) commandSource.get(0)).isVideoAd());
    }

    /**
     * Returns the ad content of the InneractiveAdSpot at position 0. Used by command 20.
     */
    private final Object getAdContent2(ArrayList commandSource, TimeGate q) {
        return ((InneractiveAdSpot) commandSource.get(0)).getAdContent();
    }

    /**
     * Ignores its arguments and returns the Inneractive MRAID WebView resource id as an Integer.
     * Used by command 24.
     */
    private final Object getWebViewId(ArrayList commandSource, TimeGate q) {
        return Integer.valueOf(R.id.inneractive_webview_mraid);
    }

    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        switch (command) {
            // Commands 0, 3, 4 and 6 read arguments through ResultCallback.getArg. The others cast
            // arrayList.get directly, so a wrong type there throws ClassCastException and a
            // missing position throws IndexOutOfBoundsException.
            case 0:
                ((AdManagerAdView) ResultCallback.getArg(arrayList, 0, AdManagerAdView.class)).setAdListener((AdListener) ResultCallback.getArg(arrayList, 1, AdListener.class));
                // Attaching a listener yields no value, so null is returned.
                return null;
            case 1:
                // Commands 1, 15 and 16 each read a different getter from the CampaignEx at
                // position 0.
                return ((CampaignEx) arrayList.get(0)).getPlacementId();
            case 2:
                ((AppLovinNativeAdImpl) arrayList.get(0)).setEventListener((AppLovinNativeAdEventListener) arrayList.get(1));
                return null;
            case 3:
                // Returns the listener currently on the view, for example one set earlier by
                // command 0.
                return ((AdManagerAdView) ResultCallback.getArg(arrayList, 0, AdManagerAdView.class)).getAdListener();
            case 4:
                return ((AdManagerAdView) ResultCallback.getArg(arrayList, 0, AdManagerAdView.class)).getAdUnitId();
            case 5:
                return ((AppLovinNativeAdImpl) arrayList.get(0)).getMainImageUri();
            case 6:
                return ((AppOpenAd) ResultCallback.getArg(arrayList, 0, AppOpenAd.class)).getResponseInfo();
            case 7:
                // Needs a Context, a subscriber id and a topic at positions 0, 1 and 2. Each call
                // builds a new CommunicatorSubscriber and subscribes it to that topic.
                Context context = (Context) arrayList.get(0);
                String subscriberId = (String) arrayList.get(1);
                String topic = (String) arrayList.get(2);
                AppLovinCommunicator instance = AppLovinCommunicator.getInstance(context);
                instance.subscribe(new CommunicatorSubscriber(subscriberId), topic);
                return null;
            case 8:
                return ((AppLovinCommunicatorMessage) arrayList.get(0)).getMessageData();
            case 9:
                AppLovinBroadcastManager appLovinBroadcastManager = (AppLovinBroadcastManager) arrayList.get(0);
                AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) arrayList.get(1);
                throw new IncompatibleClassChangeError();
            case 10:
                AppLovinBroadcastManager appLovinBroadcastManager2 = (AppLovinBroadcastManager) arrayList.get(0);
                AppLovinBroadcastManager.Receiver receiver2 = (AppLovinBroadcastManager.Receiver) arrayList.get(1);
                IntentFilter intentFilter = (IntentFilter) arrayList.get(2);
                throw new IncompatibleClassChangeError();
            case 11:
                return getBroadcastManager(arrayList, q);
            case 12:
                AppLovinAd appLovinAd = (AppLovinAd) arrayList.get(0);
                // A null ad gives false instead of an exception. Otherwise the result is true only
                // for the INCENTIVIZED type.
                return Boolean.valueOf(appLovinAd != null && appLovinAd.getType().equals(AppLovinAdType.INCENTIVIZED));
            case 13:
                AppLovinAd appLovinAd2 = (AppLovinAd) arrayList.get(0);
                // BANNER, LEADER and MREC sizes give true, and any other size or a null ad gives
                // false. getSize may be called up to three times.
                return Boolean.valueOf(appLovinAd2 != null && (appLovinAd2.getSize() == AppLovinAdSize.BANNER || appLovinAd2.getSize() == AppLovinAdSize.LEADER || appLovinAd2.getSize() == AppLovinAdSize.MREC));
            case 14:
                return isVideoAd2(arrayList, q);
            case 15:
                return ((CampaignEx) arrayList.get(0)).getCampaignUnitId();
            case 16:
                return ((CampaignEx) arrayList.get(0)).getEndScreenUrl();
            case 17:
                // Commands 17, 18, 22 and 26 each move one step through Inneractive objects. They
                // go from unit controller to content controller, from spot to unit controller,
                // from spot to current request, and from view unit controller back to spot.
                return ((InneractiveUnitController) arrayList.get(0)).getSelectedContentController();
            case 18:
                return ((InneractiveAdSpot) arrayList.get(0)).getSelectedUnitController();
            case 19:
                return ((InneractiveFullscreenAdActivity) arrayList.get(0)).getLayout();
            case 20:
                return getAdContent2(arrayList, q);
            case 21:
                return ((InneractiveAdRequest) arrayList.get(0)).getSpotId();
            case 22:
                return ((InneractiveAdSpot) arrayList.get(0)).getCurrentProcessedRequest();
            case 23:
                return ((ImpressionData) arrayList.get(0)).getAdvertiserDomain();
            case 24:
                return getWebViewId(arrayList, q);
            case 25:
                String str2 = (String) arrayList.get(0);
                // Maps a display-type name to a UnitDisplayType by hash, then by equals. A name
                // that matches no case, including one that shares a hash but fails equals, returns
                // null. A null name throws at hashCode.
                switch (str2.hashCode()) {
                    case -2032180703:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.DEFAULT;
                        }
                        break;
                    case -1841345251:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.SQUARE;
                        }
                        break;
                    case -1372958932:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.INTERSTITIAL;
                        }
                        break;
                    case -1201514634:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.VERTICAL;
                        }
                        break;
                    case -77725029:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.LANDSCAPE;
                        }
                        break;
                    case 73622449:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.MRECT;
                        }
                        break;
                    case 543046670:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.REWARDED;
                        }
                        break;
                    case 1951953708:
                        if (str2.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.BANNER;
                        }
                        break;
                }
                return null;
            case 26:
                return ((InneractiveAdViewUnitController) arrayList.get(0)).getAdSpot();
            case 27:
                // Commands 27 and 28 ignore their arguments and each return a fixed string.
                return StringFog.decrypt("", "");
            case 28:
                return StringFog.decrypt("", "");
            // Any command number not listed attaches the VideoContentListener at position 1 to the
            // InneractiveContentController at position 0.
            default:
                ((InneractiveContentController) arrayList.get(0)).setEventsListener((VideoContentListener) arrayList.get(1));
                return null;
        }
    }
}
