package com.renrinex.android.asdk.core;

/**
 * String resource ids. Text is resolved at run time from these ids, so the displayed wording
 * depends on the device locale, not on this table. The fields are non-final and read at run time.
 */
public final class R$string {
    public static int already_have_an_account = 2131951655;
    public static int authorize_and_log_in = 2131951677;
    public static int cancel = 2131951780;
    public static int channel_select_notice_more = 2131951785;
    public static int channel_select_pay_now = 2131951786;
    public static int channel_select_title = 2131951787;
    public static int contact_us_s = 2131951817;
    public static int find_account_tips = 2131951987;
    public static int go_to_login_buff = 2131952008;
    public static int guest_purchase_not_supported = 2131952014;
    public static int log_in_to_BuffBuff = 2131952051;
    public static int login_bind_conflict_tips = 2131952054;
    public static int login_failed = 2131952056;
    public static int login_panel_close_cd = 2131952057;
    public static int login_panel_close_symbol = 2131952058;
    public static int login_to_start_game = 2131952059;
    public static int no = 2131952398;
    public static int ok = 2131952414;
    public static int open_external_app_dialog_content = 2131952415;
    public static int open_external_app_dialog_title = 2131952416;
    public static int retry = 2131952435;
    public static int rustore_not_install_no_button = 2131952437;
    public static int rustore_not_install_ok_button = 2131952438;
    public static int rustore_not_install_tip = 2131952439;
    public static int rustore_payment_timeout_dialog_content = 2131952440;
    public static int rustore_payment_timeout_dialog_title = 2131952441;
    public static int sorry = 2131952499;
    public static int web_channel_checking_payment_result = 2131952603;
    public static int web_channel_close = 2131952604;
    public static int web_channel_give_up_dialog_content = 2131952605;
    public static int web_channel_give_up_dialog_title = 2131952606;
    public static int web_channel_payment_result_not_found = 2131952607;
    public static int web_channel_result_dialog_content = 2131952608;
    public static int web_channel_result_dialog_title = 2131952609;
    public static int yes = 2131952619;
    public static int you_have_not_logged = 2131952620;

    /**
     * Private constructor; the class only carries static ids.
     */
    private R$string() {
    }
}
