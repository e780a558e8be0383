package io.bidmachine.rendering.internal.view.privacy;

import android.content.Context;
import android.view.View;

/** Stand-in for the BidMachine rendering SDK's privacy view (minified name c_2; the SDK is not served): a plain view; its clicks open no privacy sheet. */
public class c_2 extends View {
    public c_2(Context context) {
        super(context);
    }

    /** The privacy view's click: the stand-in has no privacy sheet to open. */
    public static void c(Object owner, View view) {
    }

    /** The privacy view's other click: nothing to open either. */
    public static void d(Object owner, View view) {
    }
}
