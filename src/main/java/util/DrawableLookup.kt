package util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import requests.LoadRequest

/** Resolves a request's drawable resource (placeholder, error): 0 is none. */
object DrawableLookup {
    @JvmStatic
    fun resolve(request: LoadRequest, resId: Int): Drawable? =
        if (resId == 0) null else ContextCompat.getDrawable(request.context, resId)
}
