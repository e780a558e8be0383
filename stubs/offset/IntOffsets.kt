// Stand-in for Jetpack Compose UI's IntOffset arithmetic under the name the code gives it
// (offset.IntOffsets): offsets packed as x in the high and y in the low 32 bits. Compose is not served.
package offset

object IntOffsets {
    @JvmStatic
    fun plus(a: Long, b: Long): Long {
        val x = (a shr 32).toInt() + (b shr 32).toInt()
        val y = a.toInt() + b.toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
