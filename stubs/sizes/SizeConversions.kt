// Stand-in for Jetpack Compose UI's IntSize.toSize() (Compose is not served) under the name the
// program's code gives it (sizes.SizeConversions): a packed int size (width high, height low) as a
// packed float size (float bits, width high).
package sizes

object SizeConversions {
    @JvmStatic
    fun toSize(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = intSize.toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}
