package env

import app.access.AccessConfigProvider
import app.analytics.ExpCallbacks

/** The app's API environment. */
object Environment {
    /** The API host config requests go to: the app's registered channel config (null before it is registered). */
    fun apiHost(): AccessConfigProvider? = ExpCallbacks.sharedCallback
}
