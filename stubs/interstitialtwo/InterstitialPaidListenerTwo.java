package interstitialtwo;

import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for a mediation adapter's paid-event listener (the ad SDK is not served): no ad is paid for here, so it hears nothing. */
public class InterstitialPaidListenerTwo implements OnPaidEventListener {
    public final InterstitialHolderTwo holder;

    public InterstitialPaidListenerTwo(InterstitialHolderTwo holder) {
        this.holder = holder;
    }
}
