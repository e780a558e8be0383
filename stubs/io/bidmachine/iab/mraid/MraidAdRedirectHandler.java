// Stand-in: the BidMachine ad SDK's MRAID redirect handler (not served on Maven Central). The
// SDK's click emulation on the ad's web view is not rebuilt: the two click steps do nothing; c is
// the step run at the end of a redirect, as handed in.
package io.bidmachine.iab.mraid;

import android.graphics.Point;

public class MraidAdRedirectHandler {
    public final Runnable c;

    public MraidAdRedirectHandler(Runnable c) {
        this.c = c;
    }

    /** First click step at point on the controller's view. */
    public void a(Point point, MraidWebViewController controller) {
    }

    /** Second click step at point on the controller's view. */
    public void b(Point point, MraidWebViewController controller) {
    }
}
