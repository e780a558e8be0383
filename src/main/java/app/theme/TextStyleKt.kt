@file:JvmName("TextStyleKt")

package app.theme

import text.font.k
import y4.n0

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

/**
 * The copy keeps every other field of the style and changes only the weight.
 */
fun n0.withBoldStyle(): n0 = copy(
    fontWeight = styleBold
)


fun n0.withSmallStyle(): n0 = copy(
    fontWeight = styleSmall
)
