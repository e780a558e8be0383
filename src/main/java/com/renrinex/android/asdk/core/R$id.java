package com.renrinex.android.asdk.core;

/**
 * View ids used with findViewById. The static non-final fields are read at run time, so
 * regenerating the table needs no recompile of callers. Each id only resolves if a layout actually
 * declares it.
 */
public final class R$id {
    public static int btn_close = 2131362090;
    public static int btn_retry = 2131362105;
    public static int channel_select_close = 2131362132;
    public static int channel_select_item_channel_icon = 2131362133;
    public static int channel_select_item_channel_name = 2131362134;
    public static int channel_select_play = 2131362135;
    public static int channel_select_product_price = 2131362136;
    public static int channel_select_product_recycler_view = 2131362137;
    public static int channel_select_root = 2131362138;
    public static int clean_more_func_app_clean = 2131362146;
    public static int close_button = 2131362155;
    public static int contact_us_view = 2131362171;
    public static int game_name = 2131362371;
    public static int get_verify_code = 2131362376;
    public static int go_login = 2131362382;
    public static int huawei_logout = 2131362409;
    public static int loading = 2131362791;
    public static int login_methods_icon = 2131362796;
    public static int login_methods_list = 2131362797;
    public static int login_methods_text = 2131362798;
    public static int login_panel_close = 2131362799;
    public static int mail = 2131362807;
    public static int password = 2131363204;
    public static int password_check = 2131363205;
    public static int progressBar = 2131363223;
    public static int register_button = 2131363241;
    public static int root = 2131363257;
    public static int title_area = 2131363512;
    public static int title_tips = 2131363515;
    public static int tool_bar = 2131363519;
    public static int tv_message = 2131363576;
    public static int tv_title = 2131363607;
    public static int verify_code = 2131363628;
    public static int web_view = 2131363664;
    public static int web_view_container = 2131363665;

    /**
     * Private constructor; this is a static holder only.
     */
    private R$id() {
    }
}
