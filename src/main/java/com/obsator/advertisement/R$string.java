/*
 * Holds Android string resource identifiers for the splash native ad label and skip countdown.
 */
package com.obsator.advertisement;

public final class R$string {

    public static int splash_native_ad_label = 2131952502;

    public static int splash_native_skip_countdown = 2131952503;

    private R$string() {
    }
}
