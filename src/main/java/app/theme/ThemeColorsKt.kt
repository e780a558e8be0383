/*
 * Defines the brand, text and ranking gradient colours; pickColor returns brandPrimary when true
 * and textLv5 otherwise.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import v3.d0

val colorBrand = d0.d(0xFF0678F9)

val colorText = d0.d(0xFF181818)

val gradientStart = d0.d(0xFFD4AF37)

val gradientMiddle = d0.d(0xFFB1B1B1)

val gradientEnd = d0.d(0xFFCD7F32)

fun ThemeColors.pickColor(isTrue: Boolean): Color{
    return  if (isTrue) brandPrimary else textLv5
}
