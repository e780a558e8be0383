// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** An sRGB colour: its 32-bit ARGB in the high half of the packed value. */
@JvmInline
value class Color(val value: ULong) {
    val alpha: Float get() = ((value shr 56).toInt() and 0xff) / 255f
    val red: Float get() = ((value shr 48).toInt() and 0xff) / 255f
    val green: Float get() = ((value shr 40).toInt() and 0xff) / 255f
    val blue: Float get() = ((value shr 32).toInt() and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    override fun toString() = if (this == Unspecified) "Color.Unspecified" else "Color(#" + Integer.toHexString(toArgb()) + ")"

    companion object {
        val Black = Color(0xFF000000)
        val Gray = Color(0xFF888888)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10UL)

        /** Under the minified name Color.b (the colour ImageCallbacks falls back to with no swatches): taken as Black, a judgement. */
        val b = Black

        /** Under the minified name Color.b(colour, alpha): [color] with its alpha replaced (Color.copy). */
        fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

        /** Under the minified name Color.c (ThemeColors' grey). */
        val c = Gray

        /** Under the minified name Color.d (ThemeColors' white, the text colour on coloured buttons). */
        val d = White

        /** Under the minified name Color.h_2: Unspecified as its packed value (ui.brush's foreground styles). */
        val h_2: Long = Unspecified.value.toLong()

        // Under the minified names Color.a/h/g/e/d (app.diag2's colour vector converter): a colour's packed
        // value converted to another colour space (w3.d_2), and its components read back. An sRGB value keeps
        // 8-bit ARGB in its high half (colour-space id 0 in the low 6 bits); any other space keeps its three
        // components as half floats (bits 48, 32, 16), a 10-bit alpha (bit 6) and the space's id.

        /** The packed [value] in [space] (Color.convert). */
        fun a(value: ULong, space: w3.ColorSpaceRef): ULong {
            val id = (value and 0x3fUL).toInt()
            if (id == space.id) return value
            val components = if (id == 0) floatArrayOf(h(value), g(value), e(value)) else w3.d_2.toSrgb(id, h(value), g(value), e(value))
            val out = if (space.id == 0) components else space.fromSrgb(components)
            val alpha = d(value)
            if (space.id == 0) return Color(out[0], out[1], out[2], alpha).value
            fun half(v: Float): ULong = (android.util.Half.toHalf(v).toInt() and 0xffff).toULong()
            return (half(out[0]) shl 48) or (half(out[1]) shl 32) or (half(out[2]) shl 16) or
                (((alpha * 1023f + 0.5f).toInt().coerceIn(0, 1023)).toULong() shl 6) or space.id.toULong()
        }

        private fun part(value: ULong, srgbShift: Int, halfShift: Int): Float =
            if ((value and 0x3fUL) == 0UL) ((value shr srgbShift).toInt() and 0xff) / 255f
            else android.util.Half.toFloat(((value shr halfShift).toInt() and 0xffff).toShort())

        /** First component (red in sRGB). */
        fun h(value: ULong): Float = part(value, 48, 48)

        /** Second component (green in sRGB). */
        fun g(value: ULong): Float = part(value, 40, 32)

        /** Third component (blue in sRGB). */
        fun e(value: ULong): Float = part(value, 32, 16)

        /** Alpha. */
        fun d(value: ULong): Float =
            if ((value and 0x3fUL) == 0UL) ((value shr 56).toInt() and 0xff) / 255f
            else ((value shr 6).toInt() and 0x3ff) / 1023f
    }

    /** Under the minified name a_5: the packed value. */
    val a_5: ULong get() = value
}

fun Color(color: Long): Color = Color((color.toULong() and 0xffffffffUL) shl 32)

fun Color(color: Int): Color = Color(color.toLong())

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return Color(
        ((channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue)).toLong() and 0xffffffffL,
    )
}

fun Color.toArgb(): Int = (value shr 32).toInt()

val Color.isSpecified: Boolean get() = this != Color.Unspecified
val Color.isUnspecified: Boolean get() = this == Color.Unspecified

/** What fills a shape (also x1.l_2, the name the cursor code types it by). */
abstract class Brush : x1.l_2 {
    companion object {
        fun linearGradient(colors: List<Color>, start: Offset = Offset.Zero, end: Offset = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)): Brush =
            LinearGradient(colors, null, start, end)

        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush =
            LinearGradient(colors, null, Offset(startX, 0f), Offset(endX, 0f))

        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush =
            LinearGradient(colors, null, Offset(0f, startY), Offset(0f, endY))
    }
}

/** A brush of one colour, kept packed (Color.value) so that Java callers can make one from a long. */
data class SolidColor(val packedValue: Long) : Brush() {
    val value: Color get() = Color(packedValue.toULong())

    /** The packed colour under its minified field name (16 = Color.Unspecified). */
    @JvmField
    val a: Long = packedValue
}

fun SolidColor(value: Color): SolidColor = SolidColor(value.value.toLong())

/** A brush of colours that change along a line. */
data class LinearGradient(val colors: List<Color>, val stops: List<Float>?, val start: Offset, val end: Offset) : Brush() {
    /** Java callers pass the offsets packed (x high, y low) and a tile mode, which is not kept. */
    constructor(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) :
        this(colors, stops, Offset(start), Offset(end))
}

/** A brush whose shader the code makes itself. */
abstract class ShaderBrush : Brush() {
}

enum class PathFillType { NonZero, EvenOdd }

/** A path of lines and curves. */
interface Path {
    var fillType: PathFillType
    fun moveTo(x: Float, y: Float)
    fun lineTo(x: Float, y: Float)
    fun arcTo(rect: Rect, startAngleDegrees: Float, sweepAngleDegrees: Float, forceMoveTo: Boolean)
    fun addRect(rect: Rect)
    fun addRoundRect(roundRect: RoundRect)
    fun close()
    fun reset()
    fun getBounds(): Rect
    val isEmpty: Boolean
}

fun Path(): Path = AndroidPath()

/** Path on android.graphics.Path. */
class AndroidPath(val internalPath: android.graphics.Path = android.graphics.Path()) : Path {
    private val rectF = android.graphics.RectF()

    override var fillType: PathFillType
        get() = if (internalPath.fillType == android.graphics.Path.FillType.EVEN_ODD) PathFillType.EvenOdd else PathFillType.NonZero
        set(value) {
            internalPath.fillType = if (value == PathFillType.EvenOdd) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
        }

    override fun moveTo(x: Float, y: Float) = internalPath.moveTo(x, y)
    override fun lineTo(x: Float, y: Float) = internalPath.lineTo(x, y)

    override fun arcTo(rect: Rect, startAngleDegrees: Float, sweepAngleDegrees: Float, forceMoveTo: Boolean) {
        rectF.set(rect.left, rect.top, rect.right, rect.bottom)
        internalPath.arcTo(rectF, startAngleDegrees, sweepAngleDegrees, forceMoveTo)
    }

    override fun addRect(rect: Rect) = internalPath.addRect(rect.left, rect.top, rect.right, rect.bottom, android.graphics.Path.Direction.CCW)

    /** Adds the other path's contours, moved by offset. */
    fun addPath(path: Path, offset: Offset = Offset.Zero) =
        internalPath.addPath((path as AndroidPath).internalPath, offset.x, offset.y)

    override fun addRoundRect(roundRect: RoundRect) {
        val r = roundRect
        val radii = floatArrayOf(
            r.topLeftCornerRadius.x, r.topLeftCornerRadius.y, r.topRightCornerRadius.x, r.topRightCornerRadius.y,
            r.bottomRightCornerRadius.x, r.bottomRightCornerRadius.y, r.bottomLeftCornerRadius.x, r.bottomLeftCornerRadius.y,
        )
        internalPath.addRoundRect(r.left, r.top, r.right, r.bottom, radii, android.graphics.Path.Direction.CCW)
    }

    override fun close() = internalPath.close()
    override fun reset() = internalPath.reset()

    override fun getBounds(): Rect {
        internalPath.computeBounds(rectF, true)
        return Rect(rectF.left, rectF.top, rectF.right, rectF.bottom)
    }

    override val isEmpty: Boolean get() = internalPath.isEmpty
}

/** The outline of a shape at one size. */
sealed class Outline {
    abstract val bounds: Rect

    class Rectangle(val rect: Rect) : Outline() {
        override val bounds get() = rect
    }

    class Rounded(val roundRect: RoundRect) : Outline() {
        override val bounds get() = Rect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
    }

    class Generic(val path: Path) : Outline() {
        override val bounds get() = path.getBounds()
    }
}

/** Makes the outline of something at a size. */
interface Shape {
    fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline
}

val RectangleShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        Outline.Rectangle(Rect(Offset.Zero, size))
}
