package app.viewtree

import android.view.View

/**
 * One view waiting for its report: it goes out (dispatch) once the view stayed timeThreshold ms,
 * or earlier when the main queue goes idle (reason 0); onDispatch sends it.
 */
class ViewKey(@JvmField val view: View?, private val onDispatch: (ViewKey, Int) -> Unit) {
    @JvmField
    var timeThreshold: Long = 0L

    fun dispatch(reason: Int) = onDispatch(this, reason)
}
