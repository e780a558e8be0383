/*
 * Holds the attribute arrays and index constants that obtainStyledAttributes and TypedArray use to
 * read the RoundTextView and StrokeTextView XML attributes.
 */
package com.obsator.base_view;

public final class R$styleable {

    /**
     * Each entry equals the R$attr field of the same name, in the order that the RoundTextView_*
     * indices below assume.
     */
    public static int[] RoundTextView = {2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869};

    /**
     * Each index is a position in RoundTextView, e.g. RoundTextView_rv_strokeWidth = 12 selects
     * 2130969868, which is R$attr.rv_strokeWidth; TypedArray getters take these indices, not
     * attribute identifiers.
     */
    public static int RoundTextView_rv_backgroundColor = 0x00000000;

    public static int RoundTextView_rv_backgroundPressColor = 0x00000001;

    public static int RoundTextView_rv_cornerRadius = 0x00000002;

    public static int RoundTextView_rv_cornerRadius_BL = 0x00000003;

    public static int RoundTextView_rv_cornerRadius_BR = 0x00000004;

    public static int RoundTextView_rv_cornerRadius_TL = 0x00000005;

    public static int RoundTextView_rv_cornerRadius_TR = 0x00000006;

    public static int RoundTextView_rv_isRadiusHalfHeight = 0x00000007;

    public static int RoundTextView_rv_isRippleEnable = 0x00000008;

    public static int RoundTextView_rv_isWidthHeightEqual = 0x00000009;

    public static int RoundTextView_rv_strokeColor = 0x0000000a;

    public static int RoundTextView_rv_strokePressColor = 0x0000000b;

    public static int RoundTextView_rv_strokeWidth = 0x0000000c;

    public static int RoundTextView_rv_textPressColor = 0x0000000d;

    /**
     * Its one entry equals R$attr.strokeWidth and is read through index StrokeTextView_strokeWidth
     * = 0.
     */
    public static int[] StrokeTextView = {2130970029};

    public static int StrokeTextView_strokeWidth = 0x00000000;

    private R$styleable() {
    }
}
