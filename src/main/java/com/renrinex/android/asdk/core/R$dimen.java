package com.renrinex.android.asdk.core;

/**
 * Dimension resource id holder. A private constructor blocks instances.
 */
public final class R$dimen {
    public static int pay_webview_toolbar_title_size = 2131167403;

    private R$dimen() {
    }
}
