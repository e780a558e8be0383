package app.server

import app.analytics.ExpCallbacks

/** The server a client-channel request goes to. */
object ServerRegistry {
    /** The registered channel config (ExpCallbacks.sharedCallback), as the other requests pass it. */
    fun defaultServer(): Any? = ExpCallbacks.sharedCallback
}
