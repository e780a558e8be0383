package io.bidmachine.iab.mraid;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (MraidAdView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class MraidAdView {
    private Listener listener;
    /** The creative's MRAID properties; none before the creative sets them. */
    public Properties properties;
    private android.view.View closeView;
    private android.view.View contentView;

    public static Listener getListener(MraidAdView view) {
        return view.listener;
    }

    public static android.view.View resolveCloseView(MraidAdView view) {
        return view.closeView;
    }

    public static android.view.View resolveContentView(MraidAdView view) {
        return view.contentView;
    }

    /** Told of what the MRAID creative does and asks for. */
    public interface Listener {
        boolean ignoreExpandUrl(MraidAdView adView);

        void onMraidAdViewLoadFailed(MraidAdView adView, io.bidmachine.iab.IabError error);

        void onMraidAdViewShowFailed(MraidAdView adView, io.bidmachine.iab.IabError error);

        void onMraidAdViewShown(MraidAdView adView);

        void onMraidAdViewExpired(MraidAdView adView, io.bidmachine.iab.IabError error);

        void onMraidAdViewPageLoaded(MraidAdView adView, String url, android.webkit.WebView webView, boolean isMraid);

        void onMraidLoadedIntention(MraidAdView adView);

        boolean onExpandIntention(MraidAdView adView, android.webkit.WebView webView, MraidOrientationProperties orientationProperties, boolean useCustomClose);

        void onExpanded(MraidAdView adView);

        boolean onResizeIntention(MraidAdView adView, android.webkit.WebView webView, MraidResizeProperties resizeProperties, MraidScreenMetrics screenMetrics);

        void onOpenUrlIntention(MraidAdView adView, String url);

        void onOpenPrivacySheet(MraidAdView adView, io.bidmachine.rendering.model.PrivacySheetParams params);

        void onChangeOrientationIntention(MraidAdView adView, MraidOrientationProperties properties);

        void onPlayVideoIntention(MraidAdView adView, String url);

        void onStorePictureIntention(MraidAdView adView, String url);

        void onCalendarEventIntention(MraidAdView adView, String jsonEvent);

        void onCloseIntention(MraidAdView adView);

        void onSyncCustomCloseIntention(MraidAdView adView, boolean useCustomClose);
    }

    public static Properties getProperties(MraidAdView view) {
        return view.properties;
    }

    /** The page finished loading: the view's own handling would start the MRAID bridge. */
    public static void handlePageFinished(MraidAdView view, String url) {
    }

    public static void notifyPageFinished(MraidAdView view) {
    }

    /** The creative's MRAID properties. */
    public static class Properties {
        private boolean useCustomClose;

        public boolean isUseCustomClose() {
            return useCustomClose;
        }
    }

    /** Hands a URL to the ad's view (TaskRunner kind 23): no creative is shown here. */
    public static void e(MraidAdView view, String url) {
    }
}
