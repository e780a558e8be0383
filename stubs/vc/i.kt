// Stand-in: Coil's ImageRequest.Builder under the minified name vc.i (data c, target d, placeholder o,
// error p_2, build a()) that ToolEntryAdapter fills; no Coil artifact has these names. kc.a_2 loads it.
package vc

import android.content.Context

class i(context: Context) {
    /** What to load: a URL string, Uri, file or resource id. */
    @JvmField var c: Any? = null

    /** The view the image goes into. */
    @JvmField var d: xc.a_2? = null

    /** Placeholder drawable resource shown while loading (0: none). */
    @JvmField var o: Int = 0

    /** Drawable resource shown when loading fails (0: none). */
    @JvmField var p_2: Int = 0

    /** A builder option whose value the call does not show; this stand-in keeps nothing for it. */
    fun b() {}

    /** The finished request (this builder holds every option). */
    fun a(): i = this
}
