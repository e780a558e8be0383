/*
 * Holds Android view ID resource identifiers for the splash screen and its native ad views, values
 * that can be passed to findViewById to locate the matching view in an inflated layout. The fields
 * are static but not final, and the private constructor blocks instantiation.
 */
package com.obsator.advertisement;

public final class R$id {

    public static int main = 2131362808;

    public static int splash_native_ad_from = 2131363419;

    public static int splash_native_ad_logo = 2131363420;

    public static int splash_native_advertiser = 2131363421;

    public static int splash_native_brand = 2131363422;

    public static int splash_native_brand_logo = 2131363423;

    public static int splash_native_content = 2131363424;

    public static int splash_native_cta = 2131363425;

    public static int splash_native_cta_container = 2131363426;

    public static int splash_native_description = 2131363427;

    public static int splash_native_details = 2131363428;

    public static int splash_native_icon = 2131363429;

    public static int splash_native_media = 2131363430;

    public static int splash_native_skip = 2131363431;

    public static int splash_native_title = 2131363432;

    private R$id() {
    }
}
