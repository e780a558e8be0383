package io.bidmachine.rendering.internal.view.privacy;

import android.content.Context;
import android.view.View;

/** Stand-in for the BidMachine rendering SDK's privacy view (minified name b_2; the SDK is not served): a plain view; its clicks open no privacy sheet. */
public class b_2 extends View {
    public b_2(Context context) {
        super(context);
    }

    /** The privacy view's click: the stand-in has no privacy sheet to open. */
    public static void c(Object owner, View view) {
    }
}
