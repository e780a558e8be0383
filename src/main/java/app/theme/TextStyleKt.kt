/*
 * Names font weights from k for Java callers and adds two TextStyleSpec copies with bold or small
 * weight; styleSmall and styleRegular hold the same value.
 */
@file:JvmName("TextStyleKt")

package app.theme

import style.TextStyleSpec
import text.font.k

@JvmField
val styleLarge = k.g_2

@JvmField
val styleSmall = k.h

@JvmField
val styleMedium = k.i

@JvmField
val styleBold = k.j

@JvmField
val styleLight = k.k

@JvmField
val styleRegular = k.h

fun TextStyleSpec.withBoldStyle(): TextStyleSpec = copy(
    fontWeight = styleBold
)


fun TextStyleSpec.withSmallStyle(): TextStyleSpec = copy(
    fontWeight = styleSmall
)
