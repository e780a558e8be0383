package io.bidmachine.iab.mraid;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (MraidListenerBase; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public abstract class MraidListenerBase {
    public final MraidAdView view;

    public MraidListenerBase(MraidAdView view) {
        this.view = view;
    }

    public abstract void onPageFinished(String url);

    public abstract void onUseCustomClose(boolean useCustomClose);
}
