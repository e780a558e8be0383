// Stand-in for Jetpack Compose UI graphics: Painter under the minified name b2.a_2 that the code's
// painterResource (com.bumptech.glide.e_2.B) answers and its Image calls (q.q0_2) take; the stubs'
// resource painter is one.
package b2

import androidx.compose.ui.graphics.painter.Painter

abstract class a_2 : Painter()
