package com.renrinex.android.asdk.core;

/**
 * Style resource ids; the values must match the packaged themes.
 */
public final class R$style {
    public static int AppTheme_Dialog = 2132017165;
    public static int AppTheme_Dialog1 = 2132017166;
    public static int AppTheme_Transparent = 2132017167;
    public static int AppTheme_TransparentDialogTheme = 2132017168;

    private R$style() {
    }
}
