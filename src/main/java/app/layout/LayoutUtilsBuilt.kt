@file:JvmName("LayoutUtils")

package app.layout

import androidx.compose.ui.unit.Density

// The file's other helpers, which nothing calls, are set aside unchanged in LayoutUtilsRoles.

fun appendFloat(builder: StringBuilder, value: Float, suffix: String): String {
    val sb = builder.append(value)
    sb.append(suffix)
    return sb.toString()
}

fun appendStrings(first: String, second: String, third: String, builder: StringBuilder): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun appendPair(first: Int, second: Int, sep: String, suffix: String, builder: StringBuilder) {
    builder.append(first)
    builder.append(sep)
    builder.append(second)
    builder.append(suffix)
}

// The unspecified sentinel is returned unchanged
fun toPackedPx(value: Long, density: Density): Long {
    return if (value == 9205357640488583168L) value else {
        // The high 32 bits hold the x float bits and the low 32 bits hold y. Each axis is
        // converted on its own.
        val xPx = density.convertToPx(Float.fromBits((value shr 32).toInt()))
        val yPx = density.convertToPx(Float.fromBits((value and 0xFFFFFFFFL).toInt()))
        (xPx.toRawBits().toLong() shl 32) or (yPx.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** A packed size in px (float bits, width high) as a packed DpSize: each axis divided by the density. */
fun toPackedDp(value: Long, density: Density): Long {
    val xDp = Float.fromBits((value shr 32).toInt()) / density.density
    val yDp = Float.fromBits((value and 0xFFFFFFFFL).toInt()) / density.density
    return (xDp.toRawBits().toLong() shl 32) or (yDp.toRawBits().toLong() and 0xFFFFFFFFL)
}
