// Stand-in for the shape-morphing helpers of androidx graphics-shapes (not served) under the name
// shapes.ShapeMath: the modulo whose result is never negative, which the shapes' progress mappings use.
package shapes

object ShapeMath {
    /** num modulo mod, taken into [0, mod): -0.25 mod 1 is 0.75. */
    @JvmStatic
    fun positiveMod(num: Float, mod: Float): Float = (num % mod + mod) % mod
}
