// Stand-in for Jetpack Compose UI text's TypefaceResult (not served): what a font family resolver
// gives, a typeface now (value); Immutable (its value b) never changes, other results may.
package androidx.compose.ui.text.font

interface TypefaceResult {
    val value: Any

    class Immutable(@JvmField val b: Any) : TypefaceResult {
        override val value: Any get() = b
    }
}

/** A font family resolver: a typeface result for family, weight, style (1 = italic) and synthesis. */
fun interface FontFamilyResolver {
    fun resolve(fontFamily: b3.e_2, fontWeight: b3.l_2, fontStyle: Int, fontSynthesis: Int): TypefaceResult
}
