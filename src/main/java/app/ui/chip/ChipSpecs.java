package app.ui.chip;

import androidx.compose.ui.BiasAlignment;

import font.BaseFilter;

/**
 * Sizes and label style of the chip menu composables (ChipDefaults): a rounded, lightly raised
 * column of rows, each an optional icon and a one-line label. Dimensions are in dp, text sizes
 * packed sp. The row bounds are the sizeIn(minWidth, minHeight, maxWidth, maxHeight) ChipDefaults
 * gives each row.
 */
public final class ChipSpecs {
    /** The column's shadow elevation. */
    public static final float borderWidth = 3.0F;
    /** The column's corner radius. */
    public static final float cornerSize = 4.0F;
    /** Padding above and below the column's rows. */
    public static final float listVerticalPadding = 8.0F;
    /** Rows centre their content vertically. */
    public static final BiasAlignment.Vertical verticalAlignment = new BiasAlignment.Vertical(0.0F);
    /** A row's horizontal padding, and the space between its icon and label. */
    public static final float spacing = 12.0F;
    /** A row's least width (the first sizeIn bound). */
    public static final float paddingStart = 112.0F;
    /** A row's greatest width. */
    public static final float paddingEnd = 280.0F;
    /** A row's height (its least and greatest). */
    public static final float paddingTop = 48.0F;
    /** The icon box's width and greatest height. */
    public static final float iconPadding = 24.0F;
    /** Label font style: normal. */
    public static final int labelFontStyle = 0;
    public static final long labelFontSize = textunits.TextUnits.sp(14);
    /** Label weight: medium. */
    public static final BaseFilter fontWeight = new BaseFilter(500);
    public static final long lineHeight = textunits.TextUnits.sp(20);
    public static final long letterSpacing = (1L << 32) | (Float.floatToRawIntBits(0.1F) & 0xffffffffL);

    private ChipSpecs() {
    }
}
