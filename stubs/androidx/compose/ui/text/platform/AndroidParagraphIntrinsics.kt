// Stand-in for Jetpack Compose UI text's AndroidParagraphIntrinsics (not served), with the members a
// paragraph's typeface lambda uses: e the font family resolver, j the typefaces it resolved that may
// still change (a linked list, newest first). The default resolver makes android Typefaces.
package androidx.compose.ui.text.platform

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamilyResolver
import androidx.compose.ui.text.font.TypefaceResult

class AndroidParagraphIntrinsics(
    @JvmField val e: FontFamilyResolver = FontFamilyResolver { family, weight, style, _ ->
        TypefaceResult.Immutable(Typeface.create(family.typeface ?: Typeface.DEFAULT, weight.weight, style == 1))
    },
) {
    @JvmField
    var j: app.monitor.j9_2? = null
}
