// Stand-in: Compose UI's FontFamily.Resolver (c5.d_2) and its implementation (c5.e) under the
// minified names the code calls; Compose is not served. b resolves a font family, weight, style
// (1 = italic) and synthesis to an android Typeface, held as state.
package c5

import android.graphics.Typeface
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.t2_2

interface d_2

class e : d_2 {
    fun b(fontFamily: Any?, fontWeight: k, fontStyle: Int, fontSynthesis: Int): c3_2 {
        val base = fontFamily as? Typeface ?: Typeface.DEFAULT
        return t2_2(Typeface.create(base, fontWeight.b, fontStyle == 1), null)
    }
}
