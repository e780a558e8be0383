/*
 * Adapter for the Vungle ads SDK. It gives the bridge the SDK version, read by reflection from the
 * SDK's BuildConfig, a table of seven handler objects under fixed keys, and a lookup from thirty
 * string keys to public and internal SDK classes. getSdkVersion builds on getFullSdkVersion, and
 * both return null on any failure instead of throwing. All keys are decoded once when the class
 * loads, and findClass matches a key's hash before confirming it with equals.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashMap;

import reflection.ReflectionHelper;

public final class VungleAdapter extends AdapterBase {

    /**
     * Each class key below is checked in exactly one findClass branch.
     */
    public static final String vungleAdsKey = StringFog.decrypt("", "");
    public static final String bannerViewKeyA = StringFog.decrypt("", "");
    public static final String bannerViewKeyB = StringFog.decrypt("", "");
    public static final String baseAdKey = StringFog.decrypt("", "");
    public static final String bannerAdKey = StringFog.decrypt("", "");
    public static final String appNodeKey = StringFog.decrypt("", "");
    /**
     * handlerKeyA to handlerKeyG are only used by getHandlers; the other keys here feed findClass.
     * Several keys come in A/B pairs (bannerView, embeddedBrowser, vungleActivity, and adActivity
     * further down), and both keys of a pair resolve to the same class.
     */
    public static final String baseAdListenerKey = StringFog.decrypt("", ""),
            placementKey = StringFog.decrypt("", ""),
            embeddedBrowserKeyA = StringFog.decrypt("", ""),
            bannerAdSizeKey = StringFog.decrypt("", ""),
            adPayloadKey = StringFog.decrypt("", ""),
            cacheableReplacementKey = StringFog.decrypt("", ""),
            interstitialAdListenerKey = StringFog.decrypt("", ""),
            fullscreenAdListenerKey = StringFog.decrypt("", ""),
            vungleActivityKeyA = StringFog.decrypt("", ""),
            rewardedAdListenerKey = StringFog.decrypt("", ""),
            baseFullscreenAdKey = StringFog.decrypt("", ""),
            mraidPresenderKey = StringFog.decrypt("", ""),
            vungleActivityKeyB = StringFog.decrypt("", ""),
            interstitialAdKey = StringFog.decrypt("", ""),
            rewardedAdKey = StringFog.decrypt("", ""),
            vungleApiClientKey = StringFog.decrypt("", ""),
            vungleWebClientKey = StringFog.decrypt("", ""),
            handlerKeyA = StringFog.decrypt("", ""),
            handlerKeyB = StringFog.decrypt("", ""),
            handlerKeyC = StringFog.decrypt("", ""),
            handlerKeyD = StringFog.decrypt("", ""),
            handlerKeyE = StringFog.decrypt("", ""),
            handlerKeyF = StringFog.decrypt("", ""),
            handlerKeyG = StringFog.decrypt("", "");

    /**
     * Further class keys, matched in findClass the same way as those above.
     */
    public static final String adActivityKeyA = StringFog.decrypt("", ""),
            adActivityKeyB = StringFog.decrypt("", ""),
            adAssetKey = StringFog.decrypt("", ""),
            adInternalKey = StringFog.decrypt("", ""),
            bannerAdListenerKey = StringFog.decrypt("", ""),
            embeddedBrowserKeyB = StringFog.decrypt("", ""),
            fullscreenAdKey = StringFog.decrypt("", "");

    public VungleAdapter(final String adapter) {
        super(adapter);
    }

    /**
     * Reads a String field of BuildConfig through the shared reflection helper, with a null
     * target. A failed cast of the registry's helper, a missing field or any other Throwable
     * yields null instead of reaching the caller.
     */
    @Override
    public final String getFullSdkVersion() {
        try {
            return ((ReflectionHelper) HelperRegistry.getInstance().reflectionHelper).findStringField(BuildConfig.class, StringFog.decrypt("", ""), null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        // If the full version is null, split throws NullPointerException, which is caught below,
        // so null comes back. If the separator pattern never occurs, element 0 is the whole
        // version string.
        final String sdkVersion = getFullSdkVersion();
        try {
            return sdkVersion.split(StringFog.decrypt("", ""))[0];
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public final HashMap getHandlers() {
        // A fresh map with fresh handler objects on each call, holding seven entries. If two
        // handler keys decoded to the same text, the later put would replace the earlier one and
        // the map would hold six.
        HashMap handlers = new HashMap<>();
        handlers.put(handlerKeyA, new VungleAdPayloadExtractor());
        handlers.put(handlerKeyB, new VungleCallHandler());
        handlers.put(handlerKeyC, new CosUploader());
        handlers.put(handlerKeyD, new AccessPolicy());
        handlers.put(handlerKeyE, new AdController());
        handlers.put(handlerKeyF, new ResponseCallback());
        handlers.put(handlerKeyG, new DeferredFactory());
        return handlers;
    }

    // Each hash selects the single key it may match; anything else resolves to null.
    @Override
    public final Class findClass(final String key) {
        // A null key throws NullPointerException here, before any case is tried, and the method
        // does not catch it. Each case label is the String.hashCode of the key it checks. A new
        // key needs its hash added as a case; if that hash is already a label, it needs another
        // equals check inside that case.
        switch (key.hashCode()) {
            case -1836618638:
                if (key.equals(adActivityKeyA)) {
                    return AdActivity.class;
                }
                break;
            case -1791176561:
                if (key.equals(bannerAdKey)) {
                    return BannerAd.class;
                }
                break;
            // bannerViewKeyB here and bannerViewKeyA at the 961844241 case both give BannerView,
            // so callers may use either name.
            case -1560947009:
                if (key.equals(bannerViewKeyB)) {
                    return BannerView.class;
                }
                break;
            case -1494265129:
                if (key.equals(vungleActivityKeyB)) {
                    return VungleActivity.class;
                }
                break;
            case -1435839138:
                if (key.equals(fullscreenAdKey)) {
                    return FullscreenAd.class;
                }
                break;
            case -1179107681:
                if (key.equals(vungleAdsKey)) {
                    return VungleAds.class;
                }
                break;
            case -609786639:
                if (key.equals(rewardedAdKey)) {
                    return RewardedAd.class;
                }
                break;
            case -498709917:
                if (key.equals(interstitialAdListenerKey)) {
                    return InterstitialAdListener.class;
                }
                break;
            case -498060603:
                if (key.equals(placementKey)) {
                    return Placement.class;
                }
                break;
            case -486531311:
                if (key.equals(mraidPresenderKey)) {
                    return MRAIDPresenter.class;
                }
                break;
            case -393802555:
                if (key.equals(rewardedAdListenerKey)) {
                    return RewardedAdListener.class;
                }
                break;
            case -43797322:
                // Resolves a type nested in AdPayload, not AdPayload itself, which has its own key
                // further down.
                if (key.equals(cacheableReplacementKey)) {
                    return AdPayload.CacheableReplacement.class;
                }
                break;
            case 307971376:
                if (key.equals(bannerAdSizeKey)) {
                    return BannerAdSize.class;
                }
                break;
            case 320151695:
                if (key.equals(interstitialAdKey)) {
                    return InterstitialAd.class;
                }
                break;
            case 324239304:
                if (key.equals(baseAdListenerKey)) {
                    return BaseAdListener.class;
                }
                break;
            case 389759008:
                if (key.equals(adInternalKey)) {
                    return AdInternal.class;
                }
                break;
            case 484680813:
                if (key.equals(adAssetKey)) {
                    return AdAsset.class;
                }
                break;
            case 870529955:
                if (key.equals(appNodeKey)) {
                    return AppNode.class;
                }
                break;
            case 877570637:
                if (key.equals(embeddedBrowserKeyA)) {
                    return EmbeddedBrowserActivity.class;
                }
                break;
            case 961844241:
                if (key.equals(bannerViewKeyA)) {
                    return BannerView.class;
                }
                break;
            // The other adActivity key; with adActivityKeyA at the first case, both names give
            // AdActivity.
            case 989853769:
                if (key.equals(adActivityKeyB)) {
                    return AdActivity.class;
                }
                break;
            case 1205766784:
                if (key.equals(vungleActivityKeyA)) {
                    return VungleActivity.class;
                }
                break;
            case 1208038126:
                if (key.equals(vungleWebClientKey)) {
                    return VungleWebClient.class;
                }
                break;
            case 1442693170:
                if (key.equals(fullscreenAdListenerKey)) {
                    return FullscreenAdListener.class;
                }
                break;
            case 1505622627:
                if (key.equals(bannerAdListenerKey)) {
                    return BannerAdListener.class;
                }
                break;
            case 1560492986:
                if (key.equals(embeddedBrowserKeyB)) {
                    return EmbeddedBrowserActivity.class;
                }
                break;
            case 1839869899:
                if (key.equals(adPayloadKey)) {
                    return AdPayload.class;
                }
                break;
            case 1853648591:
                // BaseFullscreenAd has its own key, separate from fullscreenAdKey, which gives
                // FullscreenAd.
                if (key.equals(baseFullscreenAdKey)) {
                    return BaseFullscreenAd.class;
                }
                break;
            case 1930966324:
                if (key.equals(vungleApiClientKey)) {
                    return VungleApiClient.class;
                }
                break;
            // The labels run in ascending hash order, but their order has no effect on which case
            // matches, so a new case can go anywhere in the switch.
            case 1982630644:
                if (key.equals(baseAdKey)) {
                    return BaseAd.class;
                }
                break;
        }
        return null;
    }
}
