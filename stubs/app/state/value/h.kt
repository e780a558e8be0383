// Stand-in for Jetpack Compose UI's ContentScale constants under the minified name app.state.value.h
// (Compose is not served): b is Crop, as the stand-in's minified ContentScale names give it.
package app.state.value

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.m_2

object h {
    @JvmField val b: ContentScale = m_2.b
}
