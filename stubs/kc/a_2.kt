// Stand-in: Coil's image loader entry (Coil.imageLoader(context) and ImageLoader.enqueue(request)) under
// the minified names kc.a_2.a / b that ToolEntryAdapter calls; no Coil artifact has these names. Hands the
// request on to Glide (served), which loads the image into the request's view target.
package kc

import android.content.Context
import com.bumptech.glide.Glide

object a_2 {
    /** The app's image loader (one for every context). */
    @JvmStatic
    fun a(context: Context): a_2 = this

    /** Starts loading [request]'s data into its target, showing the placeholder meanwhile and the error image on failure. */
    fun b(request: vc.i) {
        val view = request.d?.a ?: return
        var builder = Glide.with(view).load(request.c)
        if (request.o != 0) builder = builder.placeholder(request.o)
        if (request.p_2 != 0) builder = builder.error(request.p_2)
        builder.into(view)
    }
}
