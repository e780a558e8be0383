// Stand-in: the BidMachine ad SDK's redirect log message (not served on Maven Central): the point a
// redirect clicks and the size of the view it clicks in.
package io.bidmachine.iab.mraid;

import android.graphics.Point;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0<String> {
    private final Point point;
    private final int viewWidth;
    private final int viewHeight;

    public d_2(Point point, int viewWidth, int viewHeight) {
        this.point = point;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public String invoke() {
        return "redirect at (" + point.x + ", " + point.y + ") in view " + viewWidth + "x" + viewHeight;
    }
}
