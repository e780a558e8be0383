package colors

import androidx.compose.ui.graphics.Color

/**
 * The tools page's card palette as packed Color values, the form the program's composables pass
 * colors in: [foreground] is the text and tint color on the page's dark background.
 */
object Colors {
    @JvmField
    val foreground: Long = Color.White.value.toLong()

    /** [color] with its alpha replaced by [alpha] (Color.copy(alpha)). */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
