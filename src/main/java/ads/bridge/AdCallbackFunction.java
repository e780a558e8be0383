/*
 * Runs one fixed operation, chosen by the index given to the constructor, against ad SDK objects
 * passed in an argument list. Most branches cast the first argument to an SDK type and return the
 * result of one of its getters. A few branches take a listener from the second argument, attach
 * it, and return null. Google ad view types are fetched through Util.getArg; the other types are
 * read directly with args.get.
 */
package ads.bridge;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mbridge.msdk.foundation.entity.CampaignEx;

import io.bidmachine.AdRequestParameters;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;
import io.bidmachine.protobuf.RequestExtension;

import java.util.ArrayList;

import gate.TimeGate;

/** Reads a value from, or sets a listener on, an ad SDK object; the operation is selected by index. */
public final class AdCallbackFunction implements ArgExtractor {
    /**
     * Set once in the constructor and never changed. Values 0 to 28 select a named case; any other
     * value, negatives included, reaches the default branch.
     */
    public final int operation;

    public AdCallbackFunction(Loader outer, int operation) {
        this.operation = operation;
    }

    /**
     * Used only by case 24; it returns the AppLovin ad's id number and does not read the gate.
     */
    private Object getAdIdNumberValue(ArrayList args, TimeGate timeGate) {
        return ((AppLovinAd) args.get(0)).getAdIdNumber();
    }

    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        // No branch checks its arguments first. A branch that reads args.get throws
        // ClassCastException when an argument has the wrong SDK type, and
        // IndexOutOfBoundsException when the list is too short.
        switch (operation) {
            case 0:
                {
                    ((InterstitialAd) args.get(0)).setListener((InterstitialListener) args.get(1));
                    // Setter branches return null, so a caller cannot tell them apart from a
                    // getter whose value is null.
                    return null;
                }
            case 1:
                return ((CampaignEx) args.get(0)).getCreativeId();
            case 2:
                return ((RequestExtension) args.get(0)).getSellerId();
            case 3:
                // Returns the name string of the ads type, not the type object. For example, with
                // operation 3 the first argument must be an AdRequestParameters.
                return ((AdRequestParameters) args.get(0)).getAdsType().getName();
            case 4:
                return ((CampaignEx) args.get(0)).getVideoUrlEncode();
            case 5:
                return ((CampaignEx) args.get(0)).getAdZip();
            case 6:
                return ((AdRequestParameters) args.get(0)).getPlacementId();
            case 7:
                ((AdView) Util.getArg(args, 0, AdView.class)).setAdListener((AdListener) Util.getArg(args, 1, AdListener.class));
                return null;
            case 8:
                return ((AdView) Util.getArg(args, 0, AdView.class)).getAdListener();
            case 9:
                return ((AdView) Util.getArg(args, 0, AdView.class)).getAdUnitId();
            case 10:
                return ((AdView) Util.getArg(args, 0, AdView.class)).getAdSize();
            case 11:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getStarRatingView();
            case 12:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getStoreView();
            case 13:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getPriceView();
            case 14:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getAdvertiserView();
            case 15:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getMediaView();
            case 16:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getImageView();
            case 17:
                return ((CampaignEx) args.get(0)).getBannerUrl();
            case 18:
                return ((MaxAd) args.get(0)).getCreativeId();
            case 19:
                return ((AppLovinAd) args.get(0)).getZoneId();
            case 20:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getIconView();
            case 21:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getHeadlineView();
            case 22:
                return ((AppLovinAd) args.get(0)).getType();
            case 23:
                return ((AppLovinAd) args.get(0)).getSize();
            case 24:
                return getAdIdNumberValue(args, timeGate);
            case 25:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getBodyView();
            case 26:
                ((AppLovinInterstitialAdDialog) args.get(0))
                        .setAdVideoPlaybackListener((AppLovinAdVideoPlaybackListener) args.get(1));
                return null;
            case 27:
                return ((NativeAdView) Util.getArg(args, 0, NativeAdView.class)).getCallToActionView();
            case 28:
                return ((AppLovinNativeAdImpl) args.get(0)).getIconUri();
            // Handles index 29 and every out-of-range index: it sets an AppLovin click listener
            // taken from index 1. An index outside 0 to 28 therefore installs a listener instead
            // of throwing.
            default:
                ((AppLovinInterstitialAdDialog) args.get(0)).setAdClickListener((AppLovinAdClickListener) args.get(1));
                return null;
        }
    }
}
