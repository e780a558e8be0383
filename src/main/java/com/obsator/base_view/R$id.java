/*
 * Holds Android view ID resource identifiers for dialog, toast and tip views, values that can be
 * passed to findViewById on an inflated view.
 */
package com.obsator.base_view;

public final class R$id {

    public static int dialog_button_container = 2131362208;

    public static int dialog_close = 2131362209;

    public static int dialog_custom_container = 2131362210;

    public static int dialog_message = 2131362211;

    public static int dialog_root_layout = 2131362213;

    public static int dialog_title = 2131362214;

    public static int fl_right_container = 2131362342;

    public static int icon_iv = 2131362455;

    public static int image_finger = 2131362466;

    public static int root_toast = 2131363258;

    public static int text_view = 2131363500;

    public static int txt_tips = 2131363620;

    private R$id() {
    }
}
