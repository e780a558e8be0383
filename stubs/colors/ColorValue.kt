// Stand-in name: Jetpack Compose UI's Color (androidx.compose.ui.graphics), boxed, under the name
// colors.ColorValue the tools page's composables build for their gradient buttons, and its White as
// LABEL (the button label's colour, packed); Compose is not served.
package colors

import androidx.compose.ui.graphics.Color

data class ColorValue(@JvmField val packed: Long) {
    companion object {
        /** Color.White, packed. */
        @JvmField
        val LABEL: Long = Color.White.value.toLong()

        /** The colour DrawCallback's fill kind paints the whole scope with: Color.Black, packed. */
        @JvmField
        val DEFAULT_FILL: Long = Color.Black.value.toLong()
    }
}
