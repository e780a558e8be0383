/*
 * Receives the result of an Ad Manager interstitial load and routes it by mode. In modes 0, 1 and
 * 2 the first constructor argument is a GamInterstitialAd and the second an InternalLoadListener;
 * the loaded ad is stored on the wrapper, which is then reported loaded, and a failure is reported
 * as a no-fill BMError. Mode 3, mode 4 and any other value treat the first argument as one of
 * three interstitial holder types. In those modes a paid-event listener is attached and the ad or
 * error goes to that holder's onBackground wrapped in a TaskDispatcher. A mode that does not match
 * the argument types fails with ClassCastException on the first callback.
 */
package gam.adapter;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import interstitialone.InterstitialHolderOne;
import interstitialone.InterstitialPaidListenerOne;
import app.task5.InterstitialHolderThree;
import app.task5.InterstitialPaidListenerThree;
import interstitialtwo.InterstitialHolderTwo;
import interstitialtwo.InterstitialPaidListenerTwo;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;
import app.report4.TaskDispatcher;

public final class GamAdLoadCallback extends AdManagerInterstitialAdLoadCallback {

    /**
     * Holds the wrapper or holder whose type the mode decides; the constructor fills it from its
     * first parameter.
     */
    public final ExpirationHandler.Listener fields;
    /**
     * Holds the load listener in modes 0 to 2; the holder modes never read it.
     */
    public final Object target;
    public final int mode;

    /**
     * The parameter named target is stored in fields and the one named inner in target, so callers
     * pass the wrapper or holder first.
     */
    public GamAdLoadCallback(ExpirationHandler.Listener target, Object inner, int mode) {
        this.mode = mode;
        this.fields = target;
        this.target = inner;
    }

    @Override
    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
        AdManagerInterstitialAd ad;
        switch (mode) {
            case 0:
                ad = interstitialAd;
                GamInterstitialAd gamInterstitialAd = (GamInterstitialAd) fields;
                // The ad is stored before onAdLoaded and the listener call, so a showAd reached
                // from those calls already finds a non-null interstitial.
                gamInterstitialAd.interstitialAd = ad;
                gamInterstitialAd.onAdLoaded();
                ((InternalLoadListener) target).onAdLoaded(gamInterstitialAd);
                break;
            case 3:
                ad = interstitialAd;
                InterstitialHolderOne holderOne = ((InterstitialHolderOne) fields);
                // The paid-event listener is attached to the ad before the holder receives it and
                // before the background task is queued.
                ad.setOnPaidEventListener(new InterstitialPaidListenerOne((InterstitialHolderOne) fields));
                holderOne.ad = ad;
                ((InterstitialHolderOne) fields).onBackground(new TaskDispatcher(3, this, ad));
                break;
            // Modes 1 and 2 repeat mode 0. GamInterstitialAd passes its own mode here, so each of
            // its variants keeps a distinct callback.
            case 1:
                ad = interstitialAd;
                GamInterstitialAd gamInterstitialAd1 = (GamInterstitialAd) fields;
                gamInterstitialAd1.interstitialAd = ad;
                gamInterstitialAd1.onAdLoaded();
                ((InternalLoadListener) target).onAdLoaded(gamInterstitialAd1);
                break;
            case 4:
                ad = interstitialAd;
                InterstitialHolderTwo holderTwo = ((InterstitialHolderTwo) fields);
                ad.setOnPaidEventListener(new InterstitialPaidListenerTwo((InterstitialHolderTwo) fields));
                holderTwo.ad = ad;
                ((InterstitialHolderTwo) fields).onBackground(new TaskDispatcher(17, this, ad));
                break;
            case 2:
                ad = interstitialAd;
                GamInterstitialAd gamInterstitialAd2 = (GamInterstitialAd) fields;
                gamInterstitialAd2.interstitialAd = ad;
                gamInterstitialAd2.onAdLoaded();
                ((InternalLoadListener) target).onAdLoaded(gamInterstitialAd2);
                break;
            // Every mode outside 0 to 4 lands here, for example 5 or -1, and expects an
            // InterstitialHolderThree.
            default:
                ad = interstitialAd;
                InterstitialHolderThree holderThree = ((InterstitialHolderThree) fields);
                ad.setOnPaidEventListener(new InterstitialPaidListenerThree((InterstitialHolderThree) fields));
                holderThree.ad = ad;
                ((InterstitialHolderThree) fields).onBackground(new TaskDispatcher(28, this, ad));
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Modes 0 to 2 wrap the GMA error code and message in a BMError of kind NoFill, so every
        // load failure reaches the listener as no fill whatever its cause. The holder modes
        // instead pass the raw LoadAdError to the background dispatcher, using a different
        // dispatcher number than their success path.
        switch (mode) {
            case 0:
                ((InternalLoadListener) target).onAdLoadFailed((GamInterstitialAd) fields, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
                break;
            case 3:
                ((InterstitialHolderOne) fields).onBackground(new TaskDispatcher(4, this, loadAdError));
                break;
            case 1:
                ((InternalLoadListener) target).onAdLoadFailed((GamInterstitialAd) fields, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
                break;
            case 4:
                ((InterstitialHolderTwo) fields).onBackground(new TaskDispatcher(16, this, loadAdError));
                break;
            case 2:
                ((InternalLoadListener) target).onAdLoadFailed((GamInterstitialAd) fields, new BMError(BMError.NoFill, loadAdError.getCode(), loadAdError.getMessage()));
                break;
            default:
                ((InterstitialHolderThree) fields).onBackground(new TaskDispatcher(29, this, loadAdError));
                break;
        }
    }
}
