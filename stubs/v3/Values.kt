// Stand-in: Compose's Shadow (colour, offset, blur radius) under the minified name v3.s0, and the
// colour box v3.w (the stubs' Color), that the code reads; Compose is not served.
package v3

import androidx.compose.ui.graphics.Color

typealias w = Color

class s0(val a: ULong, @JvmField val b: Long, @JvmField val c: Float)
