// Stand-in: Coil's ImageViewTarget under the minified name xc.a_2 that ToolEntryAdapter passes as a
// request's target; no Coil artifact has this name.
package xc

import android.widget.ImageView

class a_2(@JvmField val a: ImageView)
