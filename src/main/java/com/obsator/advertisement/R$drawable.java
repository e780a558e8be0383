/*
 * Holds Android drawable resource identifiers for the splash native ad backgrounds, one per field.
 */
package com.obsator.advertisement;

public final class R$drawable {

    public static int splash_native_cta_background = 2131231995;

    public static int splash_native_details_background = 2131231996;

    public static int splash_native_skip_background = 2131231997;

    private R$drawable() {
    }
}
