package app.theme

import text.font.k
import y4.n0

val styleLarge = k.g_2

val styleSmall = k.h

val styleMedium = k.i

val styleBold = k.j

val styleLight = k.k

/**
 * The copy keeps every other field of the style and changes only the weight.
 */
fun n0.withBoldStyle(): n0 = copy(
    fontWeight = styleBold
)


fun n0.withSmallStyle(): n0 = copy(
    fontWeight = styleSmall
)
