package com.renrinex.android.asdk.core;

/**
 * Color resource ids. The fields are non-final, so callers read the current value rather than an
 * inlined copy.
 */
public final class R$color {
    public static int button_bg_blue = 2131099759;
    public static int login_text_name_color = 2131099897;
    public static int login_text_tips_color = 2131099898;
    public static int login_title_color = 2131099899;
    public static int pay_webview_toolbar_background = 2131100869;
    public static int pay_webview_toolbar_foreground = 2131100870;

    /**
     * Private constructor; the class only holds static ids and is never instantiated.
     */
    private R$color() {
    }
}
