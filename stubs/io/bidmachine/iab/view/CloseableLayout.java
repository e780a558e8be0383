package io.bidmachine.iab.view;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (CloseableLayout; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class CloseableLayout {
    /** Told when the close button is clicked and when its countdown ends. */
    public interface OnCloseClickListener {
        void onCloseClick();

        void onCountDownFinish();
    }
}
