// Stand-in for Jetpack Compose UI text (androidx.compose.ui:ui-text): FontWeight constants under the
// readable names that the program's composables read.
package fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    /** FontWeight.Bold. */
    @JvmField
    val strong = FontWeight.Bold

    /** FontWeight.Normal. */
    @JvmField
    val regular = FontWeight.Normal
}
