package io.bidmachine.iab.mraid;

public final class MraidSecondaryListener extends MraidListenerBase {

    public final MraidAdView adView;

    public MraidSecondaryListener(MraidAdView adView) {
        super(adView);
        this.adView = adView;
    }

    @Override
    public final void onPageFinished(String url) {
        MraidAdView.notifyPageFinished(adView);
    }

    @Override
    public final void onUseCustomClose(boolean isCustomClose) {
        // With no properties yet, nothing is synced.
        if (adView.properties != null) {
            MraidAdView.getListener(adView).onSyncCustomCloseIntention(adView, adView.properties.isUseCustomClose());
        }
    }

}
