// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.unit

/** A length in density-independent pixels. */
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    override operator fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        val Unspecified = Dp(Float.NaN)
    }
}

inline val Int.dp: Dp get() = Dp(this.toFloat())
inline val Float.dp: Dp get() = Dp(this)
inline val Double.dp: Dp get() = Dp(this.toFloat())

/** A position in Dp. */
data class DpOffset(val x: Dp, val y: Dp)

/** A size in Dp. */
data class DpSize(val width: Dp, val height: Dp)

enum class LayoutDirection { Ltr, Rtl }

/** The unit of a TextUnit. */
@JvmInline
value class TextUnitType(val type: Long) {
    override fun toString() = when (this) { Sp -> "Sp"; Em -> "Em"; else -> "Unspecified" }

    companion object {
        val Unspecified = TextUnitType(0)
        val Sp = TextUnitType(1L shl 32)
        val Em = TextUnitType(2L shl 32)
    }
}

/** A text size: a number and its unit. */
data class TextUnit(val value: Float, val type: TextUnitType) {
    override fun toString() = "$value.$type"

    companion object {
        val Unspecified = TextUnit(Float.NaN, TextUnitType.Unspecified)
    }
}

inline val Int.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)
inline val Float.sp: TextUnit get() = TextUnit(this, TextUnitType.Sp)
inline val Double.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)
inline val Int.em: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Em)
inline val Float.em: TextUnit get() = TextUnit(this, TextUnitType.Em)

/** Converts between Dp, sp and pixels. */
interface Density {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun TextUnit.toPx(): Float = when (type) {
        TextUnitType.Sp -> value * fontScale * density
        else -> throw IllegalStateException("Only Sp can convert to Px")
    }
    fun Dp.toSp(): TextUnit = TextUnit(value / fontScale, TextUnitType.Sp)
    fun Float.toSp(): TextUnit = TextUnit(this / (fontScale * density), TextUnitType.Sp)

    /** Dp.toPx in the form Java code calls it (a Dp's float value; Kotlin names that member toPx-0680j_4). */
    fun toPx_0680j_4(dp: Float): Float = dp * density

    /** Dp.roundToPx in the form Java code calls it (a Dp's float value). */
    fun roundToPx_0680j_4(dp: Float): Int = Math.round(toPx_0680j_4(dp))
}

private class DensityImpl(override val density: Float, override val fontScale: Float) : Density

fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

/** Layout constraints: the smallest and largest width and height allowed. */
data class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Infinity,
    val minHeight: Int = 0,
    val maxHeight: Int = Infinity,
) {
    val hasBoundedWidth get() = maxWidth != Infinity
    val hasBoundedHeight get() = maxHeight != Infinity

    companion object {
        const val Infinity = Int.MAX_VALUE

        fun fixed(width: Int, height: Int) = Constraints(width, width, height, height)
    }
}
