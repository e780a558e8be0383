package io.bidmachine.banner;

/** Stand-in for the BidMachine SDK (BannerView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class BannerView {
    private BannerListener listener;

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }
}
