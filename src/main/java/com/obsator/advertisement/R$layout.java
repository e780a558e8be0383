/*
 * Holds Android layout resource identifiers for the splash activity and its native ad view.
 */
package com.obsator.advertisement;

public final class R$layout {

    public static int activity_splash = 2131558435;

    public static int view_splash_native_ad = 2131558988;

    private R$layout() {
    }
}
