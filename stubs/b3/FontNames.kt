// Stand-in for Jetpack Compose UI text's FontFamily (b3.e_2: the typeface it starts from, null the
// default), FontStyle (b3.i_2: a, 1 italic) and FontSynthesis (b3.j_2: a, its flags) under the
// minified names the code passes them by. Compose is not served.
package b3

import android.graphics.Typeface

class e_2(@JvmField val typeface: Typeface?)

class i_2(@JvmField val a: Int)

class j_2(@JvmField val a: Int)
