/*
 * Holds Android drawable resource identifiers for dialog backgrounds, rounded buttons, toast and
 * loading icons and VPN tip visuals. The fields are static and non-final, so their values are read
 * at run time, and the private constructor keeps the class from being instantiated.
 */
package com.obsator.base_view;

public final class R$drawable {

    public static int bg_light_blue = 2131230985;

    public static int bg_loading_toast = 2131230986;

    public static int bg_right_tips_icon = 2131230992;

    public static int bg_top = 2131230995;

    public static int bg_vpn_tips = 2131231006;

    public static int button_rounded_blue = 2131231176;

    public static int button_rounded_gray = 2131231177;

    public static int dialog_background = 2131231215;

    public static int dialog_background_with_arrow = 2131231216;

    public static int dialog_bg = 2131231217;

    public static int ic_aigc_toast_failed = 2131231332;

    public static int ic_aigc_toast_loading = 2131231333;

    public static int ic_finger_src = 2131231354;

    public static int ic_loading = 2131231361;

    public static int ic_loading_fail = 2131231362;

    public static int ic_loading_success = 2131231363;

    public static int ic_toast_success = 2131231397;

    public static int icon_close_back = 2131231409;

    public static int icon_right = 2131231422;

    public static int pz_dialog_content_background = 2131231899;

    public static int vpn_config_guide_system_dialog_bg = 2131232013;

    public static int vpn_txt_tips_icon = 2131232014;

    private R$drawable() {
    }
}
