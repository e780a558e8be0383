// Roles of LayoutUtils that nothing builds or calls, set aside unchanged (out of the build).
package app.layout

import android.content.BroadcastReceiver
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.booster2.ActionDispatcher
import app.collect.MapSource
import app.font.scale.FontScaleTable
import app.geometry.PackedOffset
import app.jce.JceStream
import app.monitor5.ChannelConfig
import app.monitor.LockGuard
import app.node.MeasureScope
import app.state.value.Endpoint
import app.state.value.IntrinsicMeasurable
import app.state.value.IntrinsicMeasureScope
import app.state.value.IntrinsicMinMax
import app.state.value.IntrinsicMinMaxType
import app.state.value.IntrinsicRequest
import app.state.value.MeasurePolicy
import app.state.value.MemberResult
import app.state.value.Mode
import app.state.value.MultiMeasurePolicy
import app.unit.ComposeErrors
import app.unit.ConstraintsHelper
import app.unit.Density
import app.unit.TextUnit
import app.unit.TextUnitType
import com.explorestack.protobuf.StringValue
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Intrinsics
import media.ExecutorUtils
import ui.brush.Brush
import ui.brush.BrushStyle

/**
 * Groups stateless helpers for bit flags, string building, resource closing, density unit
 * conversion, intrinsic measurement and brush merging.
 */
object LayoutUtilsRoles {
/**
 * ORs all the inputs together with bit 128 always set. Example: base 1, mask 2, shift 0 and bits 0
 * give 131.
 */
fun combineFlags(base: Int, mask: Int, shift: Int, bits: Int): Int {
    return (base or mask or shift or 128 or bits).toInt()
}

/**
 * Reads the low three bits. A value of 4 always counts as end-aligned, and 3 counts only when flag
 * is true. Example: value 11 has low bits 3, so the result follows flag.
 */
fun isEndAligned(value: Int, flag: Boolean): Boolean {
    val alignment = value and 7
    return alignment == 4 || flag && alignment == 3
}

/**
 * Example: offset 5, base 2, factor 3 and accumulated 1 give (5 - 2) * 3 + 1 = 10.
 */
fun scaleAndOffset(offset: Float, base: Float, factor: Float, accumulated: Float): Float {
    return (offset - base) * factor + accumulated
}

/**
 * Int arithmetic wraps silently on overflow instead of throwing.
 */
fun multiplyAndAdd(value: Int, multiplier: Int, addend: Int, carry: Int): Int {
    return value * multiplier + addend + carry
}

/**
 * The caller's builder keeps the appended text, and the returned string is the builder's whole
 * content, not only the new part.
 */
fun appendFloat(builder: StringBuilder, value: Float, suffix: String): String {
    val sb = builder.append(value)
    sb.append(suffix)
    return sb.toString()
}

fun appendFields(builder: StringBuilder, prefix: String, value: Int, suffix: String): String {
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Returns the current sticky intent for the action, or null if there is none. The receiver stays
 * registered until the caller unregisters it.
 */
fun registerReceiver(action: String, context: Context, receiver: BroadcastReceiver): Intent? {
    val filter = IntentFilter(action)
    return context.registerReceiver(receiver, filter)
}

/**
 * Starts from a copy of value, then lets fields set in value1 override it. buildPartial skips the
 * initialization check.
 */
fun mergeStringValue(value: StringValue, value1: StringValue): StringValue {
    val sv = StringValue.newBuilder(value)
    return sv.mergeFrom(value1).buildPartial()
}

/**
 * Returns the builder itself so callers can keep appending to it.
 */
fun concatLong(value: Long, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

/**
 * prepare is called only for its effect on source; the returned map is always new and empty.
 */
fun newLinkedHashMap(source: MapSource): LinkedHashMap<Any?, Any?> {
    source.prepare()
    return LinkedHashMap()
}

fun newJceStream(bytes: ByteArray): JceStream {
    val stream = JceStream()
    stream.wrap(bytes)
    return stream
}

/**
 * value counts back from the end, so 1 gives the last element. A value of 0 or one above the size
 * throws IndexOutOfBoundsException.
 */
fun getFromEnd(value: Int, list: ArrayList<*>): Any? {
    return list[list.size - value]
}

fun getFromEndOfList(value: Int, list: List<*>): Any? {
    return list[list.size - value]
}

/**
 * A null value appends the text "null": prefix "n=" gives "n=null".
 */
fun concatInteger(value: Int?, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Example: "id", 7 and ';' give "id7;".
 */
fun concatIntChar(prefix: String, value: Int, suffix: Char): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

/**
 * The three strings go after whatever the builder already holds, in argument order.
 */
fun appendStrings(first: String, second: String, third: String, builder: StringBuilder): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * Nothing is returned, so the result is only in the builder: 3, 4, "x", "px" append "3x4px".
 */
fun appendPair(first: Int, second: Int, sep: String, suffix: String, builder: StringBuilder) {
    builder.append(first)
    builder.append(sep)
    builder.append(second)
    builder.append(suffix)
}

/**
 * A value of 0 stands for a missing argument, and checkNotNullParameter then throws with
 * paramName. Any other value passes.
 */
fun checkParameterNotNull(value: Int, paramName: String) {
    if (value == 0) {
        Intrinsics.checkNotNullParameter(null, paramName)
    }
}

/**
 * Example: value 0 and message "view" throw NullPointerException("view must not be null").
 */
fun checkNotNullMessage(value: Int, message: String) {
    if (value == 0) {
        throw NullPointerException("$message must not be null")
    }
}

/**
 * Prefers close when the client is AutoCloseable, then the executor close path, and otherwise
 * falls back to release.
 */
fun closeClient(client: ContentProviderClient) {
    if (client is AutoCloseable) {
        client.close()
        return
    }
    if (client is ExecutorService) {
        ExecutorUtils.close(client)
        return
    }
    client.release()
}

/**
 * Only an AutoCloseable guard is closed. Any other guard throws: IllegalArgumentException if it is
 * not an ExecutorService, and NullPointerException if it is.
 */
fun closeGuard(guard: LockGuard) {
    if ((guard as Any) is AutoCloseable) {
        guard.close()
        return
    }
    if ((guard as Any) !is ExecutorService) {
        throw IllegalArgumentException()
    }
    // An executor-backed guard has no close path here
    throw NullPointerException()
}

fun Density.toRoundedPx(value: Float): Int {
    // Positive and negative infinity both map to Int.MAX_VALUE. Other results round half up, so
    // 10.5 px gives 11, and NaN gives 0.
    return convertToPx(value).let { if (it.isInfinite()) Int.MAX_VALUE else Math.round(it) }
}

fun spToPx(value: Long, density: Density): Float {
    // ComposeErrors.fail is called when the packed unit type differs from the type constant used
    // throughout these conversions.
    if (!TextUnitType.isSame(TextUnit.unitTypeOf(value), 4294967296L)) {
        ComposeErrors.fail("Only Sp can convert to Px")
    }
    // From font scale 1.03 up, a lookup curve maps the value in reverse when one exists. Below
    // that scale, or with no curve, the value is multiplied by fontScale, so 10 at scale 1.0 gives
    // 10.
    return if (density.fontScale >= 1.03f) {
        val curve = FontScaleTable.lookup(density.fontScale)
        val unitValue = TextUnit.unitValueOf(value)
        if (curve != null) curve.reverse(unitValue) else density.fontScale * unitValue
    } else {
        val unitValue = TextUnit.unitValueOf(value)
        unitValue * density.fontScale
    }
}

fun fontScaledSpToPx(value: Long, density: Density): Float {
    if (!TextUnitType.isSame(TextUnit.unitTypeOf(value), 4294967296L)) {
        ComposeErrors.fail("Only Sp can convert to Px")
    }
    // Converts sp to dp through the density's own conversion, then dp to px, after the same
    // unit-type check.
    return density.convertToPx(density.convertSpToDp(value))
}

fun Density.pxToSp(value: Float): Long {
    // Runs opposite to spToPx: it uses the curve's forward mapping or divides by fontScale, then
    // packs the result with the same type constant. Example: 20 at scale 1.0 packs 20.
    return if (fontScale >= 1.03f) {
        val curve = FontScaleTable.lookup(fontScale)
        val result = if (curve != null) curve.forward(value) else value / fontScale
        ChannelConfig.pack(4294967296L, result)
    } else {
        ChannelConfig.pack(4294967296L, value / fontScale)
    }
}

// The unspecified sentinel is returned unchanged
fun toPackedPx(value: Long, density: Density): Long {
    // x sits in the high 32 bits and y in the low 32 bits as raw float bits. Each half is
    // converted on its own and repacked in the same layout, and the final mask keeps a negative y
    // from sign-extending over x.
    return if (value == 9205357640488583168L) value else {
        val xPx = density.convertToPx(Float.fromBits((value shr 32).toInt()))
        val yPx = density.convertToPx(Float.fromBits((value and 0xFFFFFFFFL).toInt()))
        (xPx.toRawBits().toLong() shl 32) or (yPx.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

// The unspecified sentinel is returned unchanged
fun convertOffsetToDp(value: Long, density: Density): Long {
    return if (value == 9205357640488583168L) value else {
        val xDp = density.convertToDp(Float.fromBits((value shr 32).toInt()))
        val yDp = density.convertToDp(Float.fromBits((value and 0xFFFFFFFFL).toInt()))
        // Splits the value into the same x and y halves but repacks them through PackedOffset.pack
        // instead of shifting by hand.
        PackedOffset.pack(xDp, yDp)
    }
}

fun maxIntrinsicHeightList(
    measure: MultiMeasurePolicy,
    receiver: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int {
    // Builds one max-height request per child. An empty list still measures, with no requests.
    val minMaxList = mutableListOf<IntrinsicRequest>()
    for (i in measurables.indices) {
        val measurable = measurables[i]
        minMaxList.add(IntrinsicRequest(measurable, IntrinsicMinMaxType.Max, Endpoint.Height, 0))
    }
    // Every height query builds constraints as (width, 0, 13) and every width query as (0, height,
    // 7). Each query reads only the matching dimension of the result.
    val constraints = ConstraintsHelper.createConstraints(width, 0, 13)
    // Mode carries the scope and its layout direction so the policy measures under the caller's
    // direction.
    return measure.measure(Mode(receiver, receiver.layoutDirection), minMaxList, constraints).height
}

fun minIntrinsicHeight(
    measure: MeasurePolicy,
    receiver: MeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    // Single-child queries use IntrinsicMinMax, MemberResult and a final 1, while list queries use
    // IntrinsicMinMaxType, Endpoint and 0.
    val request = IntrinsicRequest(measurable, IntrinsicMinMax.Min, MemberResult.Height, 1)
    val constraints = ConstraintsHelper.createConstraints(width, 0, 13)
    return measure.measure(Mode(receiver, receiver.layoutDirection), request, constraints).height
}

fun minIntrinsicWidthList(
    measure: MultiMeasurePolicy,
    receiver: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int {
    // Same shape as maxIntrinsicHeightList but with min-width requests, and only the width of the
    // result is read.
    val minMaxList = mutableListOf<IntrinsicRequest>()
    for (i in measurables.indices) {
        val measurable = measurables[i]
        minMaxList.add(IntrinsicRequest(measurable, IntrinsicMinMaxType.Min, Endpoint.Width, 0))
    }
    val constraints = ConstraintsHelper.createConstraints(0, height, 7)
    return measure.measure(Mode(receiver, receiver.layoutDirection), minMaxList, constraints).width
}

fun maxIntrinsicWidthList(
    measure: MultiMeasurePolicy,
    receiver: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int {
    // Max-width requests for each child, measured under the height-bound constraints.
    val minMaxList = mutableListOf<IntrinsicRequest>()
    for (i in measurables.indices) {
        val measurable = measurables[i]
        minMaxList.add(IntrinsicRequest(measurable, IntrinsicMinMaxType.Max, Endpoint.Width, 0))
    }
    val constraints = ConstraintsHelper.createConstraints(0, height, 7)
    return measure.measure(Mode(receiver, receiver.layoutDirection), minMaxList, constraints).width
}

fun minIntrinsicWidth(
    measure: MeasurePolicy,
    receiver: MeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    // Min-width request for one child, returning the measured width.
    val request = IntrinsicRequest(measurable, IntrinsicMinMax.Min, MemberResult.Width, 1)
    val constraints = ConstraintsHelper.createConstraints(0, height, 7)
    return measure.measure(Mode(receiver, receiver.layoutDirection), request, constraints).width
}

fun maxIntrinsicHeight(
    measure: MeasurePolicy,
    receiver: MeasureScope,
    measurable: IntrinsicMeasurable,
    width: Int
): Int {
    // Max-height request for one child, returning the measured height.
    val request = IntrinsicRequest(measurable, IntrinsicMinMax.Max, MemberResult.Height, 1)
    val constraints = ConstraintsHelper.createConstraints(width, 0, 13)
    return measure.measure(Mode(receiver, receiver.layoutDirection), request, constraints).height
}

fun minIntrinsicHeightList(
    measure: MultiMeasurePolicy,
    receiver: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int {
    // Min-height requests for each child, measured under the width-bound constraints.
    val minMaxList = mutableListOf<IntrinsicRequest>()
    for (i in measurables.indices) {
        val measurable = measurables[i]
        minMaxList.add(IntrinsicRequest(measurable, IntrinsicMinMaxType.Min, Endpoint.Height, 0))
    }
    val constraints = ConstraintsHelper.createConstraints(width, 0, 13)
    return measure.measure(Mode(receiver, receiver.layoutDirection), minMaxList, constraints).height
}

fun maxIntrinsicWidth(
    measure: MeasurePolicy,
    receiver: MeasureScope,
    measurable: IntrinsicMeasurable,
    height: Int
): Int {
    // Max-width request for one child, returning the measured width.
    val request = IntrinsicRequest(measurable, IntrinsicMinMax.Max, MemberResult.Width, 1)
    val constraints = ConstraintsHelper.createConstraints(0, height, 7)
    return measure.measure(Mode(receiver, receiver.layoutDirection), request, constraints).width
}

/**
 * Decides by which arguments are BrushStyle. A BrushStyle defaultStyle wins over a plain style, a
 * BrushStyle style alone is returned as is, and when neither is one, defaultStyle.takeOrElse gets
 * an ActionDispatcher over style.
 */
fun mergeStyle(style: Brush, defaultStyle: Brush): Brush {
    return if (defaultStyle is BrushStyle && style is BrushStyle) {
        val defaultBrush = defaultStyle
        val alpha = defaultBrush.alpha
        // When both are BrushStyle, the brush comes from defaultStyle and so does alpha unless it
        // is NaN. Example: default alpha NaN and style alpha 0.5 give 0.5.
        BrushStyle(defaultBrush.brush, if (alpha.isNaN()) style.alpha else alpha)
    } else if (defaultStyle is BrushStyle && style !is BrushStyle) {
        defaultStyle
    } else if (defaultStyle is BrushStyle || style !is BrushStyle) {
        defaultStyle.takeOrElse(ActionDispatcher(style, 9))
    } else {
        style
    }
}
}
