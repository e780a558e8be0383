// Stand-in for Jetpack Compose UI graphics' Color value class (not served) under the name graphics.PackedColor that
// app.interop.MultiLambda builds: it boxes a packed colour; convert is Color.convert(colorSpace) for the colours the
// stand-ins make (sRGB or Oklab), through XYZ (D65).
package graphics

import color.space.ColorSpace2
import color.space.CosUploader

class PackedColor(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is PackedColor && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmStatic
        fun convert(color: Long, space: ColorSpace2): Long {
            val c = ColorMath.components(color)
            val id = c[4].toInt()
            if (id == space.id) {
                return color
            }
            val x: Float
            val y: Float
            val z: Float
            if (id == CosUploader.componentSpace.id) {
                val xy = CosUploader.componentSpace.packRgb(c[0], c[1], c[2])
                x = Float.fromBits((xy ushr 32).toInt())
                y = Float.fromBits(xy.toInt())
                z = CosUploader.componentSpace.unpackRgb(c[0], c[1], c[2])
            } else {
                val r = linear(c[0]); val g = linear(c[1]); val b = linear(c[2])
                x = 0.4124564f * r + 0.3575761f * g + 0.1804375f * b
                y = 0.2126729f * r + 0.7151522f * g + 0.0721750f * b
                z = 0.0193339f * r + 0.1191920f * g + 0.9503041f * b
            }
            return space.convertTo(x, y, z, c[3], space)
        }

        private fun linear(c: Float): Float =
            if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4).toFloat()
    }
}
