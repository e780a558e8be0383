/*
 * Holds Android layout resource identifiers, suitable for LayoutInflater.inflate, for the global
 * dialog, the toast variants and the VPN tips view.
 */
package com.obsator.base_view;

public final class R$layout {

    public static int dialog_global = 2131558666;

    public static int layout_pz_toast = 2131558710;

    public static int layout_vpn_tips = 2131558711;

    public static int view_aigc_toast_text = 2131558984;

    public static int view_aigc_toast_with_icon = 2131558985;

    private R$layout() {
    }
}
