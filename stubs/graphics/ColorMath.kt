// Stand-in for Jetpack Compose UI graphics' Color(x, y, z, alpha, colorSpace) (not served) under the name
// graphics.ColorMath that app.interop.MultiLambda calls: packs the components as Compose does (sRGB, id 0: ARGB in
// the high 32 bits; another space: three half floats, a 10-bit alpha and the space's 6-bit id).
package graphics

import color.space.ColorSpace2

object ColorMath {
    @JvmStatic
    fun fromComponents(x: Float, y: Float, z: Float, alpha: Float, space: ColorSpace2): Long {
        val a = alpha.coerceIn(0f, 1f)
        if (space.id == 0) {
            val argb = ((a * 255f + 0.5f).toInt() shl 24) or
                ((x.coerceIn(0f, 1f) * 255f + 0.5f).toInt() shl 16) or
                ((y.coerceIn(0f, 1f) * 255f + 0.5f).toInt() shl 8) or
                (z.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
            return (argb.toLong() and 0xffffffffL) shl 32
        }
        val alpha10 = (a * 1023f + 0.5f).toInt()
        return ((toHalf(x).toLong() and 0xffff) shl 48) or
            ((toHalf(y).toLong() and 0xffff) shl 32) or
            ((toHalf(z).toLong() and 0xffff) shl 16) or
            ((alpha10.toLong() and 0x3ff) shl 6) or
            (space.id.toLong() and 0x3f)
    }

    /** The components (x, y, z, alpha) of a packed colour and its space id. */
    @JvmStatic
    fun components(color: Long): FloatArray {
        val id = (color and 0x3f).toInt()
        if (id == 0) {
            val argb = (color ushr 32).toInt()
            return floatArrayOf(
                ((argb shr 16) and 0xff) / 255f,
                ((argb shr 8) and 0xff) / 255f,
                (argb and 0xff) / 255f,
                ((argb ushr 24) and 0xff) / 255f,
                0f,
            )
        }
        return floatArrayOf(
            fromHalf(((color ushr 48) and 0xffff).toInt()),
            fromHalf(((color ushr 32) and 0xffff).toInt()),
            fromHalf(((color ushr 16) and 0xffff).toInt()),
            ((color ushr 6) and 0x3ff).toInt() / 1023f,
            id.toFloat(),
        )
    }

    private fun toHalf(value: Float): Int {
        val bits = value.toRawBits()
        val sign = (bits ushr 16) and 0x8000
        val exponent = ((bits ushr 23) and 0xff) - 127 + 15
        val mantissa = bits and 0x7fffff
        return when {
            value.isNaN() -> 0x7e00
            exponent <= 0 -> if (exponent < -10) sign else sign or ((mantissa or 0x800000) shr (14 - exponent))
            exponent >= 0x1f -> sign or 0x7c00
            else -> sign or (exponent shl 10) or (mantissa shr 13)
        }
    }

    private fun fromHalf(half: Int): Float {
        val sign = if (half and 0x8000 != 0) -1f else 1f
        val exponent = (half ushr 10) and 0x1f
        val mantissa = half and 0x3ff
        return when (exponent) {
            0 -> sign * mantissa / 1024f * Math.pow(2.0, -14.0).toFloat()
            0x1f -> if (mantissa == 0) sign * Float.POSITIVE_INFINITY else Float.NaN
            else -> sign * (1f + mantissa / 1024f) * Math.pow(2.0, (exponent - 15).toDouble()).toFloat()
        }
    }
}
