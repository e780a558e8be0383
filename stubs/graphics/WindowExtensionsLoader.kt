// Stand-in name: Jetpack Compose UI's Color(Long) (androidx.compose.ui.graphics.ColorKt) in its packed
// form (ARGB in the high 32 bits) under the name graphics.WindowExtensionsLoader.colorOf that the
// tools page's composables call; Compose is not served.
package graphics

import androidx.compose.ui.graphics.Color

object WindowExtensionsLoader {
    /** Color(argb), packed. */
    @JvmStatic
    fun colorOf(argb: Long): Long = Color(argb).value.toLong()
}
