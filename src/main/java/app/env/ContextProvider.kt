package app.env

import app.analytics.ExpCallbacks

/** The host config a client-channel request goes through when its caller names none. */
object ContextProvider {
    /** The app's registered channel config (ExpCallbacks.sharedCallback), the one every other request passes. */
    fun defaultContext(): Any? = ExpCallbacks.sharedCallback
}
