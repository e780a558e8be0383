package io.bidmachine.iab.mraid;

import android.webkit.WebView;

import io.bidmachine.iab.IabError;
import io.bidmachine.rendering.model.PrivacySheetParams;

/**
 * Routes every MraidAdView callback to the matching static handler of the owning MraidView.
 */
public final class MraidAdViewListenerAdapter implements MraidAdView.Listener {

    public final MraidView view;

    public MraidAdViewListenerAdapter(MraidView view) {
        this.view = view;
    }

    @Override
    public final boolean ignoreExpandUrl(MraidAdView adView) {
        // Expand URLs are never ignored.
        return false;
    }

    @Override
    public final void onMraidAdViewLoadFailed(MraidAdView adView, IabError error) {
        MraidView.loadFailed(view, error);
    }

    @Override
    public final void onMraidAdViewShowFailed(MraidAdView adView, IabError error) {
        MraidView.showError(view, error);
    }

    @Override
    public final void onMraidAdViewShown(MraidAdView adView) {
        MraidView.onShown(view);
    }

    @Override
    public final void onMraidAdViewExpired(MraidAdView adView, IabError error) {
        MraidView.expired(view, error);
    }

    @Override
    public final void onMraidAdViewPageLoaded(MraidAdView adView, String url, WebView webView, boolean isMraid) {
        MraidView.pageLoaded(view, url, webView, isMraid);
    }

    @Override
    public final void onMraidLoadedIntention(MraidAdView adView) {
        MraidView.onMraidLoaded(view);
    }

    @Override
    public final boolean onExpandIntention(MraidAdView adView, WebView webView, MraidOrientationProperties orientationProperties, boolean useCustomClose) {
        return MraidView.expand(view, webView, orientationProperties, useCustomClose);
    }

    @Override
    public final void onExpanded(MraidAdView adView) {
        MraidView.onExpanded(view);
    }

    @Override
    public final boolean onResizeIntention(MraidAdView adView, WebView webView,
                                     MraidResizeProperties resizeProperties, MraidScreenMetrics screenMetrics) {
        return MraidView.resize(view, webView, resizeProperties, screenMetrics);
    }

    @Override
    public final void onOpenUrlIntention(MraidAdView adView, String url) {
        MraidView.openUrl(view, url);
    }

    @Override
    public final void onOpenPrivacySheet(MraidAdView adView, PrivacySheetParams params) {
        MraidView.openPrivacySheet(view, params);
    }

    @Override
    public final void onChangeOrientationIntention(MraidAdView adView, MraidOrientationProperties properties) {
        MraidView.setOrientation(view, properties);
    }

    @Override
    public final void onPlayVideoIntention(MraidAdView adView, String url) {
        MraidView.playVideo(view, url);
    }

    @Override
    public final void onStorePictureIntention(MraidAdView adView, String url) {
        MraidView.storePicture(view, url);
    }

    @Override
    public final void onCalendarEventIntention(MraidAdView adView, String jsonEvent) {
        MraidView.calendarEvent(view, jsonEvent);
    }

    @Override
    public final void onCloseIntention(MraidAdView adView) {
        view.close();
    }

    @Override
    public final void onSyncCustomCloseIntention(MraidAdView adView, boolean useCustomClose) {
        // After close, custom-close syncs are dropped.
        if (MraidView.isClosed(view)) {
            return;
        }
        // The custom-close flag is only ever switched on here, never back off. The sync below
        // still receives the actual value.
        if (useCustomClose && !MraidView.isCustomCloseSet(view)) {
            MraidView.setCustomClose(view, true);
        }
        MraidView.syncCustomClose(view, useCustomClose);
    }
}
