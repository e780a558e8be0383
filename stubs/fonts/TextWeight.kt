// Stand-in name: Jetpack Compose UI text's FontWeight (androidx.compose.ui.text.font) under the name
// fonts.TextWeight that the tools page's composables read (STRONG = Bold); Compose is not served.
package fonts

import androidx.compose.ui.text.font.FontWeight

class TextWeight(@JvmField val weight: FontWeight) {
    companion object {
        /** FontWeight.Bold. */
        @JvmField
        val STRONG = TextWeight(FontWeight.Bold)
    }
}
