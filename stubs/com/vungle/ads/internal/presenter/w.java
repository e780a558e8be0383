// Stand-in for the Vungle ads SDK (not served; minified "presenter.w"): a presenter dialog's button,
// which runs its action.
package com.vungle.ads.internal.presenter;

public final class w {
    public final Runnable action;

    public w(Runnable action) {
        this.action = action;
    }

    public static void a(w target, android.content.DialogInterface dialog, int which) {
        target.action.run();
    }
}
