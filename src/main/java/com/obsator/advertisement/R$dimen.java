/*
 * Holds Android dimension resource identifiers for the splash native ad views; being static but
 * not final, they are read at run time rather than inlined.
 */
package com.obsator.advertisement;

public final class R$dimen {

    public static int splash_native_ad_choices_size = 2131167441;

    public static int splash_native_brand_height = 2131167442;

    public static int splash_native_brand_logo_height = 2131167443;

    public static int splash_native_brand_logo_width = 2131167444;

    public static int splash_native_content_margin = 2131167445;

    private R$dimen() {
    }
}
