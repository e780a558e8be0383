package io.bidmachine.rendering.internal;

import android.view.View;

/** Stand-in for the BidMachine rendering SDK's ad element host (minified name b_2; the SDK is not served): holds the view that its animations run on and the flag it hands to them. */
public class b_2 {
    public final View view;
    private final boolean flag;
    /** The element's animation settings, when it has any. */
    public Object settings;

    public b_2(View view, boolean flag) {
        this.view = view;
        this.flag = flag;
    }

    /** The element's animation settings (null when it has none). */
    public Object g() {
        return settings;
    }

    /** The host's flag, handed to each animation it starts. */
    public boolean h() {
        return flag;
    }
}
