package com.renrinex.android.asdk.core;

/**
 * Layout resource ids for the SDK screens. The values must match the packaged resources, so both
 * are regenerated together rather than edited by hand.
 */
public final class R$layout {
    public static int activity_huawei_pay = 2131558432;
    public static int channel_select_portrait_activity = 2131558634;
    public static int dialog_activity = 2131558661;
    public static int dialog_payment_result = 2131558667;
    public static int find_account_activity = 2131558683;
    public static int item_channel_select = 2131558702;
    public static int login_activity = 2131558713;
    public static int login_activity_item_size_1 = 2131558714;
    public static int login_method_item = 2131558715;
    public static int login_method_item_land_1 = 2131558716;
    public static int login_method_item_land_2 = 2131558717;
    public static int pay_webview_activity = 2131558875;
    public static int pay_webview_half_screen_activity = 2131558876;
    public static int register_activity = 2131558930;

    /**
     * Holder only; instances cannot be created.
     */
    private R$layout() {
    }
}
