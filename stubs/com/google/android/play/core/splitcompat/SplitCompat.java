// Stand-in for Google Play Feature Delivery (com.google.android.play:feature-delivery, not on Maven
// Central): called members only. The dynamic modules are built into this app, so an install only
// records the module as installed and reports the usual session states.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public final class SplitCompat {
    private SplitCompat() {
    }

    /** Installed modules are part of this app already, so their code and resources are reachable. */
    public static boolean install(Context context) {
        return true;
    }
}
