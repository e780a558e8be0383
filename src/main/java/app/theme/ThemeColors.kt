package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import v3.d0
import v3.h0

/**
 * Several defaults (textMain, textTertiary, border, vipHintLv4, vipUnSelectBg) are derived from
 * the white parameter, so passing a different white changes them too. white must stay declared
 * before them because a default can only read earlier parameters.
 */
data class ThemeColors(

    val brandPrimary: Color = colorBrand,
    val white: Color = Color.d,

    // Text colors
    val textMain: Color = white,
    val textTertiary: Color = white.copy(alpha = 0.5f),
    val grey: Color = Color.c,
    val textLv1: Color = colorText,
    val textLv2: Color = colorText.copy(alpha = 0.85f),
    val textLv3: Color = colorText.copy(alpha = 0.65f),
    val textLv5: Color = colorText.copy(alpha = 0.25f),

    val bgCard: Color = colorText.copy(alpha = 0.04f),
    val deleteIcon: Color = d0.d(0xFF666666),
    // UI colors
    val border: Color = white.copy(alpha = 0.1f),

    // Gradient colors
    val ranking: List<Color> = listOf(
        gradientStart,
        gradientMiddle,
        gradientEnd
    ),

    val button: List<Color> = listOf(
        d0.d(0xFF0886FB),
        d0.d(0xFF046AF7),
    ),

    val vipBg: Color = d0.d(0xFF170E0A),
    val vipMainText: Color = d0.d(0xFFFFE4B6),
    val vipSubText: Color = d0.d(0xFFA99A89),
    val vipHintLv4: Color = white.copy(alpha = 0.6f),
    val vipTextButton: Color = d0.d(0xFF623904),
    val vipTabBg: Color = d0.d(0xFFED5E1A),
    val vipButtonBg: Brush = h0(
        listOf(
            d0.d(0xFFFFCF79),
            d0.d(0xFFFFF1C6),
            d0.d(0xFFFFDE91)
        ),
        0L,
        9187343241974906880L
    ),
    val vipUnSelectBg: Color = white.copy(alpha = 0.1f),
    val vipSelectBg: Brush = h0(
        listOf(
            d0.d(0xFFFFF0D4),
            d0.d(0xFFFFE4B2)
        ),
        0L,
        9187343241974906880L
    ),
    val vipPaymentItemBg: Color = d0.d(0xFFF6F6F6),

    )  {
    /** Every colour at its default, for Java callers (the primary constructor takes value-class colours). */
    constructor() : this(brandPrimary = colorBrand)

    /** Background of a mini-game tab (BannerItemContent): the card background. */
    val tabBackground: Color
        get() = bgCard

    /** Tint of a sheet's close icon (BannerSheetContent): the third text level. */
    val iconTint: Color
        get() = textLv3

    /** The card background as its packed colour (ARGB in the high 32 bits), for Java callers. */
    fun bgCardPacked(): Long = bgCard.value.toLong()

    /** The fifth text level as its packed colour (ARGB in the high 32 bits), for Java callers. */
    fun textLv5Packed(): Long = textLv5.value.toLong()

    /** The first text level as its packed colour (ARGB in the high 32 bits), for Java callers. */
    fun textLv1Packed(): Long = textLv1.value.toLong()


}
