// Stand-in for AndroidX Palette (androidx.palette:palette) under the minified names the code calls:
// f Target (a saturation, b lightness: min/target/max; c weights: saturation, lightness,
// population; d..i the six standard targets), c_2 Palette.Filter, e.a the default filter, d_2 a
// Swatch (d rgb, e population, b() its HSL), b_2 the colour quantizer (c its swatches). Palette is
// not served here (only the old support-library palette-v7 AAR, whose quantizer is not public), so
// the quantizer is plain code: a median cut over 5-bit colours, as Palette does it.
// The letters d..i are taken as Palette's declaration order (LIGHT_VIBRANT, VIBRANT, DARK_VIBRANT,
// LIGHT_MUTED, MUTED, DARK_MUTED): a judgement, the caller uses all six together.
package ma

import androidx.core.graphics.ColorUtils
import java.util.PriorityQueue

class f(@JvmField val a: FloatArray, @JvmField val b: FloatArray, @JvmField val c: FloatArray) {
    companion object {
        private fun target(minSat: Float, sat: Float, maxSat: Float, minLuma: Float, luma: Float, maxLuma: Float): f =
            f(floatArrayOf(minSat, sat, maxSat), floatArrayOf(minLuma, luma, maxLuma), floatArrayOf(0.24f, 0.52f, 0.24f))

        @JvmField val d: f = target(0.35f, 1f, 1f, 0.55f, 0.74f, 1f)
        @JvmField val e: f = target(0.35f, 1f, 1f, 0.3f, 0.5f, 0.7f)
        @JvmField val f: f = target(0.35f, 1f, 1f, 0f, 0.26f, 0.45f)
        @JvmField val g: f = target(0f, 0.3f, 0.4f, 0.55f, 0.74f, 1f)
        @JvmField val h: f = target(0f, 0.3f, 0.4f, 0.3f, 0.5f, 0.7f)
        @JvmField val i: f = target(0f, 0.3f, 0.4f, 0f, 0.26f, 0.45f)
    }
}

/** Tells whether a colour may be used. */
fun interface c_2 {
    fun a(rgb: Int, hsl: FloatArray): Boolean
}

object e {
    /** Leaves out near-black, near-white and the skin-like hues near the red I line. */
    @JvmField val a = c_2 { _, hsl ->
        hsl[2] > 0.05f && hsl[2] < 0.95f && !(hsl[0] in 10f..37f && hsl[1] <= 0.82f)
    }
}

class d_2(@JvmField val d: Int, @JvmField val e: Int) {
    private var hsl: FloatArray? = null

    fun b(): FloatArray = hsl ?: FloatArray(3).also { ColorUtils.colorToHSL(d, it); hsl = it }

    override fun toString() = "Swatch(#" + Integer.toHexString(d) + ", population=" + e + ")"
}

/** Quantizes pixels (ARGB) to at most maxColors swatches, leaving out colours a filter refuses. */
class b_2(pixels: IntArray, filters: Array<c_2>?, maxColors: Int = 16) {
    @JvmField val c: List<d_2>

    private val hsl = FloatArray(3)

    private fun allowed(rgb: Int): Boolean {
        if (filters == null) return true
        ColorUtils.colorToHSL(rgb, hsl)
        return filters.all { it.a(rgb, hsl) }
    }

    private val filters = filters

    init {
        // Histogram of the colours at 5 bits a channel.
        val histogram = IntArray(1 shl 15)
        for (pixel in pixels) {
            histogram[quantize(pixel)]++
        }
        val colors = ArrayList<Int>()
        for (color in histogram.indices) {
            if (histogram[color] > 0 && allowed(expand(color))) colors.add(color) else histogram[color] = 0
        }
        c = if (colors.size <= maxColors) {
            colors.map { d_2(expand(it), histogram[it]) }
        } else {
            medianCut(colors.toIntArray(), histogram, maxColors)
        }
    }

    private inner class Box(val colors: IntArray, val histogram: IntArray, val lower: Int, var upper: Int) {
        var min = IntArray(3)
        var max = IntArray(3)
        var population = 0

        init { fit() }

        fun fit() {
            min = intArrayOf(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            max = intArrayOf(Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE)
            population = 0
            for (index in lower..upper) {
                val color = colors[index]
                population += histogram[color]
                for (channel in 0..2) {
                    val value = channel(color, channel)
                    if (value < min[channel]) min[channel] = value
                    if (value > max[channel]) max[channel] = value
                }
            }
        }

        val volume get() = (max[0] - min[0] + 1) * (max[1] - min[1] + 1) * (max[2] - min[2] + 1)
        val canSplit get() = upper > lower

        fun split(): Box {
            val ranges = IntArray(3) { max[it] - min[it] }
            val longest = ranges.indices.maxByOrNull { ranges[it] }!!
            val sorted = colors.copyOfRange(lower, upper + 1).sortedBy { channel(it, longest) }
            for (index in sorted.indices) colors[lower + index] = sorted[index]
            // Split where half of the population lies below.
            val half = population / 2
            var count = 0
            var splitAt = lower
            for (index in lower..upper) {
                count += histogram[colors[index]]
                if (count >= half) { splitAt = minOf(maxOf(index, lower), upper - 1); break }
            }
            val next = Box(colors, histogram, splitAt + 1, upper)
            upper = splitAt
            fit()
            return next
        }

        fun average(): d_2 {
            var red = 0L; var green = 0L; var blue = 0L; var total = 0L
            for (index in lower..upper) {
                val color = colors[index]
                val count = histogram[color].toLong()
                total += count
                red += count * channel(color, 0); green += count * channel(color, 1); blue += count * channel(color, 2)
            }
            val rgb = (0xff shl 24) or
                (widen((red.toFloat() / total).toInt()) shl 16) or
                (widen((green.toFloat() / total).toInt()) shl 8) or
                widen((blue.toFloat() / total).toInt())
            return d_2(rgb, total.toInt())
        }
    }

    private fun medianCut(colors: IntArray, histogram: IntArray, maxColors: Int): List<d_2> {
        val queue = PriorityQueue<Box>(maxColors) { left, right -> right.volume - left.volume }
        queue.add(Box(colors, histogram, 0, colors.size - 1))
        while (queue.size < maxColors) {
            val box = queue.poll() ?: break
            if (!box.canSplit) { queue.add(box); break }
            val other = box.split()
            queue.add(box); queue.add(other)
        }
        return queue.map { it.average() }.filter { allowed(it.d) }
    }

    private companion object {
        fun quantize(argb: Int): Int =
            (((argb shr 19) and 0x1f) shl 10) or (((argb shr 11) and 0x1f) shl 5) or ((argb shr 3) and 0x1f)

        fun channel(color: Int, channel: Int): Int = when (channel) {
            0 -> (color shr 10) and 0x1f
            1 -> (color shr 5) and 0x1f
            else -> color and 0x1f
        }

        fun widen(value: Int): Int = (value shl 3) or (value shr 2)

        fun expand(color: Int): Int =
            (0xff shl 24) or (widen(channel(color, 0)) shl 16) or (widen(channel(color, 1)) shl 8) or widen(channel(color, 2))
    }
}
