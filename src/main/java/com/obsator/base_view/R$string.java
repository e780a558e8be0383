/*
 * Holds Android string resource identifiers for the about label and the VPN configuration guide's
 * title, message, hint and button text.
 */
package com.obsator.base_view;

public final class R$string {

    public static int about = 2131951644;

    public static int vpn_config_guide_button = 2131952597;

    public static int vpn_config_guide_click_hint = 2131952598;

    public static int vpn_config_guide_message = 2131952599;

    public static int vpn_config_guide_title = 2131952600;

    private R$string() {
    }
}
