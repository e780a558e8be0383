// Stand-in name: Jetpack Compose UI's TextAlign (androidx.compose.ui.text.style), boxed, under the name
// style.TextAlignment the tools page's composables build (3 = Center); Compose is not served.
package style

data class TextAlignment(@JvmField val value: Int)
