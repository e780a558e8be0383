package app.font.scale

/**
 * Converts a font size between sp and dp, both ways.
 */
interface ScaleConverter {
    fun toDp(sp: Float): Float

    fun toSp(dp: Float): Float
}
