// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.graphics.painter

/** Something that paints into a space: the stand-in keeps what it would paint and paints nothing. */
abstract class Painter

/** A painter of a drawable resource. */
data class ResourcePainter(val id: Int) : b2.a_2()
