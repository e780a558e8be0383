// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.geometry

/** A point, its two floats packed in one long (x high, y low) as the minified code packs them. */
@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())

    operator fun component1() = x
    operator fun component2() = y
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
    operator fun times(operand: Float) = Offset(x * operand, y * operand)
    operator fun div(operand: Float) = Offset(x / operand, y / operand)
    operator fun unaryMinus() = Offset(-x, -y)
    fun getDistance(): Float = kotlin.math.sqrt(x * x + y * y)
    override fun toString() = "Offset($x, $y)"

    companion object {
        val Zero = Offset(0f, 0f)
        val Unspecified = Offset(Float.NaN, Float.NaN)

        /** The y of a packed offset (the minified name i). */
        @JvmStatic
        fun i(packedValue: Long): Float = Offset(packedValue).y

        /** copy(x, y) of a packed offset with its defaults mask (bit 1: y kept), packed (the minified name a). */
        @JvmStatic
        fun a(defaults: Int, packedValue: Long, x: Float): Long =
            Offset(x, if (defaults and 2 != 0) Offset(packedValue).y else 0f).packedValue
    }
}

fun Offset(x: Float, y: Float): Offset =
    Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

val Offset.isUnspecified: Boolean get() = x.isNaN() || y.isNaN()
val Offset.isSpecified: Boolean get() = !isUnspecified

/** A width and height, packed like Offset. */
@JvmInline
value class Size(val packedValue: Long) {
    val width: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val height: Float get() = Float.fromBits(packedValue.toInt())
    val minDimension: Float get() = kotlin.math.min(width, height)
    val maxDimension: Float get() = kotlin.math.max(width, height)

    operator fun component1() = width
    operator fun component2() = height
    fun isEmpty() = width <= 0f || height <= 0f
    override fun toString() = "Size($width, $height)"

    companion object {
        val Zero = Size(0f, 0f)
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}

fun Size(width: Float, height: Float): Size =
    Size((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))

val Size.isUnspecified: Boolean get() = width.isNaN() || height.isNaN()
val Size.center: Offset get() = Offset(width / 2f, height / 2f)

/** A rectangle by its four edges. */
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(offset: Offset, size: Size) : this(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

    /** The edges under the minified names the code reads them by (l4.b0.f's bounds: left a, top b, right c, bottom d). */
    val a get() = left
    val b get() = top
    val c get() = right
    val d get() = bottom
    val width get() = right - left
    val height get() = bottom - top
    val size get() = Size(width, height)
    val topLeft get() = Offset(left, top)
    val center get() = Offset(left + width / 2f, top + height / 2f)
    val isEmpty get() = left >= right || top >= bottom

    fun contains(offset: Offset) = offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom

    fun translate(offset: Offset) = Rect(left + offset.x, top + offset.y, right + offset.x, bottom + offset.y)

    /** translate by a packed offset (the minified name i). */
    fun i(offset: Long) = translate(Offset(offset))

    fun overlaps(other: Rect) = right > other.left && other.right > left && bottom > other.top && other.bottom > top

    companion object {
        val Zero = Rect(0f, 0f, 0f, 0f)
    }
}

/** A corner radius, packed like Offset. */
@JvmInline
value class CornerRadius(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())
}

fun CornerRadius(x: Float, y: Float = x): CornerRadius =
    CornerRadius((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

/** A rectangle with rounded corners. */
data class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftCornerRadius: CornerRadius,
    val topRightCornerRadius: CornerRadius,
    val bottomRightCornerRadius: CornerRadius,
    val bottomLeftCornerRadius: CornerRadius,
)
