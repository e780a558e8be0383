package io.bidmachine.iab.mraid;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (MraidView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class MraidView {
    private boolean closed;
    private boolean customClose;

    public void close() {
        closed = true;
    }

    public static void loadFailed(MraidView view, io.bidmachine.iab.IabError error) {
    }

    public static void showError(MraidView view, io.bidmachine.iab.IabError error) {
    }

    public static void onShown(MraidView view) {
    }

    public static void expired(MraidView view, io.bidmachine.iab.IabError error) {
    }

    public static void pageLoaded(MraidView view, String url, android.webkit.WebView webView, boolean isMraid) {
    }

    public static void onMraidLoaded(MraidView view) {
    }

    public static boolean expand(MraidView view, android.webkit.WebView webView, MraidOrientationProperties orientationProperties, boolean useCustomClose) {
        return false;
    }

    public static void onExpanded(MraidView view) {
    }

    public static boolean resize(MraidView view, android.webkit.WebView webView, MraidResizeProperties resizeProperties, MraidScreenMetrics screenMetrics) {
        return false;
    }

    public static void openUrl(MraidView view, String url) {
    }

    public static void openPrivacySheet(MraidView view, io.bidmachine.rendering.model.PrivacySheetParams params) {
    }

    public static void setOrientation(MraidView view, MraidOrientationProperties properties) {
    }

    public static void playVideo(MraidView view, String url) {
    }

    public static void storePicture(MraidView view, String url) {
    }

    public static void calendarEvent(MraidView view, String jsonEvent) {
    }

    public static boolean isClosed(MraidView view) {
        return view.closed;
    }

    public static boolean isCustomCloseSet(MraidView view) {
        return view.customClose;
    }

    public static void setCustomClose(MraidView view, boolean customClose) {
        view.customClose = customClose;
    }

    public static void syncCustomClose(MraidView view, boolean useCustomClose) {
    }

    public static void closeFromUser(MraidView view) {
        view.close();
    }

    private CountDown countDown;
    private final Controller controller = new Controller();
    private float closeDelay;

    public static CountDown countDown(MraidView view) {
        return view.countDown;
    }

    public static Controller controller(MraidView view) {
        return view.controller;
    }

    public static boolean isCountDownEnabled(MraidView view) {
        return view.countDown != null;
    }

    public static float getCloseDelay(MraidView view) {
        return view.closeDelay;
    }

    public static void notifyOpen(MraidView view) {
        view.controller.openNotified = true;
    }

    /** The close countdown shown over the ad. */
    public static class CountDown {
        public void changePercentage(float percent, int current, int total) {
        }

        public void detach() {
        }
    }

    /** The view's controller, which remembers whether the ad's opening was told. */
    public static class Controller {
        private boolean openNotified;

        public boolean isOpenNotified() {
            return openNotified;
        }
    }
}
