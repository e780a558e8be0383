// Stand-in for Jetpack Compose UI's DpSize(width.dp, height.dp) (Compose is not served) under the name
// the program's code gives it (dimension.DpSizeFactory): the two dp values as float bits in one long,
// width in the high half.
package dimension

object DpSizeFactory {
    @JvmStatic
    fun pack(widthDp: Int, heightDp: Int): Long =
        (widthDp.toFloat().toRawBits().toLong() shl 32) or (heightDp.toFloat().toRawBits().toLong() and 0xffffffffL)
}
