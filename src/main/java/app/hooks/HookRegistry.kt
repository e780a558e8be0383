package app.hooks

import app.handlers.HookHandler

/** Holds the hook handler the app start installs (AppBootstrap.initOnAppStart). */
object HookRegistry {
    @JvmField
    @Volatile
    var handler: HookHandler? = null
}
