/*
 * Holds Android color resource identifiers for the base_view module, each field naming one color
 * resource that can be resolved through calls such as Context.getColor. The fields are static but
 * not final, so callers read them at run time instead of compiling the value in, and the private
 * constructor keeps the class from being instantiated.
 */
package com.obsator.base_view;

public final class R$color {

    public static int background_gray = 2131099701;

    public static int black = 2131099710;

    public static int black_0 = 2131099711;

    public static int black_10 = 2131099712;

    public static int black_100 = 2131099713;

    public static int black_15 = 2131099714;

    /**
     * Values are not contiguous, e.g. black_15 is 2131099714 and black_20 is 2131099716, so an
     * identifier cannot be derived from its neighbour by adding one.
     */
    public static int black_20 = 2131099716;

    public static int black_3 = 2131099717;

    public static int black_30 = 2131099718;

    public static int black_40 = 2131099719;

    public static int black_5 = 2131099720;

    public static int black_50 = 2131099721;

    public static int black_60 = 2131099722;

    public static int black_70 = 2131099724;

    public static int black_80 = 2131099725;

    public static int black_87 = 2131099726;

    public static int black_90 = 2131099727;

    public static int blue_90 = 2131099729;

    public static int blue_ff = 2131099730;

    public static int colorPrimary = 2131099768;

    public static int colorPrimary10 = 2131099769;

    public static int colorPrimary30 = 2131099770;

    public static int colorPrimary40 = 2131099771;

    public static int colorPrimary70 = 2131099772;

    public static int colorPrimaryBg = 2131099773;

    public static int colorPrimaryDark = 2131099774;

    public static int colorPrimaryDeep = 2131099775;

    public static int gray = 2131099859;

    public static int gray_18 = 2131099860;

    public static int gray_8 = 2131099861;

    public static int gray_dark = 2131099862;

    public static int gray_disabled = 2131099863;

    public static int gray_light = 2131099865;

    public static int grey_light_dd = 2131099868;

    public static int purple_200 = 2131100879;

    public static int purple_500 = 2131100880;

    public static int purple_700 = 2131100881;

    public static int rad_90 = 2131100883;

    public static int red = 2131100884;

    public static int report_inspector_highlight_color = 2131100885;

    public static int setting_item_title = 2131100909;

    public static int teal_200 = 2131100916;

    public static int teal_700 = 2131100917;

    public static int title_color = 2131100918;

    public static int vpn_guide_color = 2131100939;

    public static int vpn_txt_tips_color = 2131100940;

    public static int white = 2131100942;

    public static int white_10 = 2131100943;

    public static int white_20 = 2131100944;

    public static int white_30 = 2131100945;

    public static int white_40 = 2131100946;

    public static int white_5 = 2131100947;

    public static int white_50 = 2131100948;

    public static int white_60 = 2131100949;

    public static int white_70 = 2131100950;

    public static int white_80 = 2131100951;

    public static int white_90 = 2131100952;

    private R$color() {
    }
}
