// Stand-in for Jetpack Compose UI's colour spaces (not served) under the minified names app.diag2's colour
// vector converter uses: w3.d_2.x is ColorSpaces.Oklab. Only sRGB (id 0) and Oklab are held; Oklab is
// computed from linear sRGB with the published Oklab matrices.
package w3

import kotlin.math.cbrt
import kotlin.math.pow

/** A colour space: its id in a packed colour's low 6 bits, and its conversion from sRGB components (0..1). */
abstract class ColorSpaceRef(@JvmField val name: String, @JvmField val id: Int) {
    abstract fun fromSrgb(rgb: FloatArray): FloatArray

    abstract fun toSrgb(components: FloatArray): FloatArray
}

object d_2 {
    /** Oklab: L, a, b. */
    @JvmField
    val x: ColorSpaceRef = object : ColorSpaceRef("Oklab", 17) {
        override fun fromSrgb(rgb: FloatArray): FloatArray {
            val r = linear(rgb[0]); val g = linear(rgb[1]); val b = linear(rgb[2])
            val l = cbrt(0.4122214708f * r + 0.5363325363f * g + 0.0514459929f * b)
            val m = cbrt(0.2119034982f * r + 0.6806995451f * g + 0.1073969566f * b)
            val s = cbrt(0.0883024619f * r + 0.2817188376f * g + 0.6299787005f * b)
            return floatArrayOf(
                0.2104542553f * l + 0.7936177850f * m - 0.0040720468f * s,
                1.9779984951f * l - 2.4285922050f * m + 0.4505937099f * s,
                0.0259040371f * l + 0.7827717662f * m - 0.8086757660f * s,
            )
        }

        override fun toSrgb(components: FloatArray): FloatArray {
            val (lab, a, b) = components
            val l = (lab + 0.3963377774f * a + 0.2158037573f * b).let { it * it * it }
            val m = (lab - 0.1055613458f * a - 0.0638541728f * b).let { it * it * it }
            val s = (lab - 0.0894841775f * a - 1.2914855480f * b).let { it * it * it }
            return floatArrayOf(
                gamma(4.0767416621f * l - 3.3077115913f * m + 0.2309699292f * s),
                gamma(-1.2684380046f * l + 2.6097574011f * m - 0.3413193965f * s),
                gamma(-0.0041960863f * l - 0.7034186147f * m + 1.7076147010f * s),
            )
        }
    }

    /** Components of the space [id] back in sRGB. */
    @JvmStatic
    fun toSrgb(id: Int, c0: Float, c1: Float, c2: Float): FloatArray =
        if (id == x.id) x.toSrgb(floatArrayOf(c0, c1, c2)) else floatArrayOf(c0, c1, c2)

    private fun linear(c: Float): Float = if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)

    private fun gamma(c: Float): Float =
        (if (c <= 0.0031308f) 12.92f * c else 1.055f * c.pow(1f / 2.4f) - 0.055f).coerceIn(0f, 1f)
}
