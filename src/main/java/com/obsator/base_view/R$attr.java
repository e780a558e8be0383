/*
 * Holds Android attribute resource identifiers for the base_view widgets. The fourteen rv_* values
 * appear in this same order inside R$styleable.RoundTextView, and strokeWidth is the single entry
 * of R$styleable.StrokeTextView; those arrays hold copies of the numbers rather than references to
 * these fields, so both places must agree.
 */
package com.obsator.base_view;

public final class R$attr {

    public static int rv_backgroundColor = 2130969856;

    public static int rv_backgroundPressColor = 2130969857;

    public static int rv_cornerRadius = 2130969858;

    public static int rv_cornerRadius_BL = 2130969859;

    public static int rv_cornerRadius_BR = 2130969860;

    public static int rv_cornerRadius_TL = 2130969861;

    public static int rv_cornerRadius_TR = 2130969862;

    public static int rv_isRadiusHalfHeight = 2130969863;

    public static int rv_isRippleEnable = 2130969864;

    public static int rv_isWidthHeightEqual = 2130969865;

    public static int rv_strokeColor = 2130969866;

    public static int rv_strokePressColor = 2130969867;

    public static int rv_strokeWidth = 2130969868;

    public static int rv_textPressColor = 2130969869;

    public static int strokeWidth = 2130970029;

    private R$attr() {
    }
}
