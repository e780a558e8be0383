package app.ipc

import android.view.View

/** A command run for an event on a view (an accessibility action, say); answers whether it handled it. */
fun interface EventCallback {
    fun perform(view: View): Boolean
}
