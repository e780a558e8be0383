package targets

import android.graphics.drawable.Drawable

/** Where a loaded image goes: the placeholder when the load starts, then the image or the error drawable. */
interface ImageTarget {
    fun onStart(placeholder: Drawable?) {}

    fun onSuccess(result: Drawable) {}

    fun onError(error: Drawable?) {}
}
