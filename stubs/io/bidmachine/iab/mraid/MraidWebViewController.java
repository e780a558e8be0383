// Stand-in: the BidMachine ad SDK's MRAID web view controller (not served on Maven Central); the
// ad's web view and its MRAID bridge are not rebuilt here, only the type its callers name.
package io.bidmachine.iab.mraid;

import android.graphics.Point;
import android.view.View;

public class MraidWebViewController {
    /** The ad's web view; none, as no ad is ever rendered here. */
    private View mraidWebView;

    public View getMraidWebView() {
        return mraidWebView;
    }

    /** Clicks the ad at the point: no ad is rendered, so there is nothing to click. */
    public void applyClick(Point point) {
    }
}
