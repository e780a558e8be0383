package io.bidmachine.iab.mraid;

public final class MraidPrimaryListener extends MraidListenerBase {

    public final MraidAdView adView;

    public MraidPrimaryListener(MraidAdView adView) {
        super(adView);
        this.adView = adView;
    }

    @Override
    public final void onPageFinished(String url) {
        MraidAdView.handlePageFinished(adView, url);
    }

    @Override
    public final void onUseCustomClose(boolean isCustomClose) {
        // The passed flag is ignored. The current value is re-read from the view's properties.
        MraidAdView.getListener(adView).onSyncCustomCloseIntention(adView, MraidAdView.getProperties(adView).isUseCustomClose());
    }

}
