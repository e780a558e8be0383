// Stand-in for Jetpack Compose UI graphics' colour spaces (not served) under the name color.space.CosUploader that
// app.interop.MultiLambda reads: componentSpace is ColorSpaces.Oklab (id 17) as a ColorSpace2, with the published
// Oklab matrices (XYZ D65 <-> LMS <-> Lab). decodeComponent/encodeComponent are a component's min/max, packRgb the
// packed x,y of a colour's XYZ, unpackRgb its z, convertTo a colour of the destination space from XYZ and alpha.
package color.space

import graphics.ColorMath

object CosUploader {
    @JvmField
    val componentSpace: ColorSpace2 = OklabSpace()
}

internal class OklabSpace : ColorSpace2("Oklab", ColorModel.Lab, 17) {
    override fun decodeComponent(v: Int): Float = if (v == 0) 0f else -0.5f

    override fun encodeComponent(v: Int): Float = if (v == 0) 1f else 0.5f

    override fun packRgb(r: Float, a: Float, b: Float): Long {
        val xyz = toXyz(r, a, b)
        return (xyz[0].toRawBits().toLong() shl 32) or (xyz[1].toRawBits().toLong() and 0xffffffffL)
    }

    override fun unpackRgb(x: Float, y: Float, z: Float): Float = toXyz(x, y, z)[2]

    override fun convertTo(x: Float, y: Float, z: Float, a: Float, dest: ColorSpace2?): Long {
        val lab = fromXyz(x, y, z)
        return ColorMath.fromComponents(lab[0], lab[1], lab[2], a, dest ?: this)
    }

    fun toXyz(l: Float, a: Float, b: Float): FloatArray {
        val lms = mul(INVERSE_M2, floatArrayOf(l.coerceIn(0f, 1f), a.coerceIn(-0.5f, 0.5f), b.coerceIn(-0.5f, 0.5f)))
        for (i in 0..2) {
            lms[i] = lms[i] * lms[i] * lms[i]
        }
        return mul(INVERSE_M1, lms)
    }

    fun fromXyz(x: Float, y: Float, z: Float): FloatArray {
        val lms = mul(M1, floatArrayOf(x, y, z))
        for (i in 0..2) {
            lms[i] = Math.cbrt(lms[i].toDouble()).toFloat()
        }
        return mul(M2, lms)
    }

    private companion object {
        val M1 = floatArrayOf(
            0.8189330101f, 0.3618667424f, -0.1288597137f,
            0.0329845436f, 0.9293118715f, 0.0361456387f,
            0.0482003018f, 0.2643662691f, 0.6338517070f,
        )
        val M2 = floatArrayOf(
            0.2104542553f, 0.7936177850f, -0.0040720468f,
            1.9779984951f, -2.4285922050f, 0.4505937099f,
            0.0259040371f, 0.7827717662f, -0.8086757660f,
        )
        val INVERSE_M1 = inverse(M1)
        val INVERSE_M2 = inverse(M2)

        fun mul(m: FloatArray, v: FloatArray): FloatArray = floatArrayOf(
            m[0] * v[0] + m[1] * v[1] + m[2] * v[2],
            m[3] * v[0] + m[4] * v[1] + m[5] * v[2],
            m[6] * v[0] + m[7] * v[1] + m[8] * v[2],
        )

        fun inverse(m: FloatArray): FloatArray {
            val a = m[0]; val b = m[1]; val c = m[2]
            val d = m[3]; val e = m[4]; val f = m[5]
            val g = m[6]; val h = m[7]; val i = m[8]
            val det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g)
            return floatArrayOf(
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det,
            )
        }
    }
}
