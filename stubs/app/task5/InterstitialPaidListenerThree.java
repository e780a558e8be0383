package app.task5;

import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for a mediation adapter's paid-event listener (the ad SDK is not served): no ad is paid for here, so it hears nothing. */
public class InterstitialPaidListenerThree implements OnPaidEventListener {
    public final InterstitialHolderThree holder;

    public InterstitialPaidListenerThree(InterstitialHolderThree holder) {
        this.holder = holder;
    }
}
