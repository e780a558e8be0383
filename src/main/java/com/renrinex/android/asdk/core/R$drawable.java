package com.renrinex.android.asdk.core;

/**
 * Drawable resource ids, read at run time. This table must be regenerated together with the
 * packaged resources whenever those resources change.
 */
public final class R$drawable {
    public static int back_icon = 2131230957;
    public static int bg_channel_select_item_icon = 2131230976;
    public static int bg_channel_select_item_select = 2131230977;
    public static int bg_channel_select_item_unselect = 2131230978;
    public static int bg_channel_select_pay_btn = 2131230979;
    public static int bg_login_method_item = 2131230987;
    public static int default_placeholder = 2131231209;
    public static int down_arrow = 2131231218;
    public static int ic_close = 2131231348;
    public static int ic_login_guest = 2131231365;
    public static int icon_close = 2131231408;
    public static int lang_bg = 2131231430;
    public static int login_bg = 2131231437;
    public static int payment_result_primary_button = 2131231840;
    public static int payment_result_secondary_button = 2131231841;
    public static int rounded_top_corners_bg = 2131231956;
    public static int renrinex_icon = 2131232005;
    public static int renrinex_text = 2131232006;

    /**
     * Never instantiated; every field is static.
     */
    private R$drawable() {
    }
}
