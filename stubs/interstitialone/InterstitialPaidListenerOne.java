package interstitialone;

import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for a mediation adapter's paid-event listener (the ad SDK is not served): no ad is paid for here, so it hears nothing. */
public class InterstitialPaidListenerOne implements OnPaidEventListener {
    public final InterstitialHolderOne holder;

    public InterstitialPaidListenerOne(InterstitialHolderOne holder) {
        this.holder = holder;
    }
}
