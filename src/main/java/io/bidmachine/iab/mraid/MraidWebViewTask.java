package io.bidmachine.iab.mraid;

public final class MraidWebViewTask implements Runnable {

    private static final int TYPE_DETACH = 0;

    public final int type;

    public final MraidWebView webView;

    public MraidWebViewTask(MraidWebView webView, int type) {
        this.type = type;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Type 0 detaches. Any other type attaches.
        switch (type) {
            case TYPE_DETACH:
                MraidWebView.detach(webView);
                return;
            default:
                MraidWebView.attach(webView);
                return;
        }
    }

}
