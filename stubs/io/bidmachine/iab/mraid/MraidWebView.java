package io.bidmachine.iab.mraid;

/** Stand-in for the BidMachine SDK (IAB MRAID rendering; no ad is ever rendered here) (MraidWebView; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class MraidWebView {
    private boolean attached;

    public static void attach(MraidWebView webView) {
        webView.attached = true;
    }

    public static void detach(MraidWebView webView) {
        webView.attached = false;
    }
}
