// Stand-in for Jetpack Compose UI unit: DpOffset boxed under the minified name l3.g_2 that the tools
// game card's outlined text (app.grid.GameCardComponents.StatText) keeps its offsets in: x in the high
// 32 bits, y in the low 32 bits, each a float's raw bits, in dp.
package l3

class g_2(@JvmField val a: Long) {
    val x: Float get() = java.lang.Float.intBitsToFloat((a shr 32).toInt())
    val y: Float get() = java.lang.Float.intBitsToFloat((a and 0xffffffffL).toInt())

    override fun equals(other: Any?): Boolean = other is g_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()
}
