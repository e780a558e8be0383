package app.splash2

import app.init.AppStateObserver
import app.log.VerificationLogger

/**
 * The app's in/out state and the observers told of it: AppBootstrap.observeAppInOrOut adds
 * AppStateObserver(0) to [foregroundListeners] and AppStateObserver(1) to [backgroundListeners]; the
 * activity callbacks the app registers (PZActivityManager.lifecycleCallbacks) notify them when the
 * first activity starts and when the last one stops. Kept on the main thread, where those callbacks run.
 */
object AppStateRegistry {
    @JvmField
    var isBackground: Boolean = false

    @JvmField
    val logger = VerificationLogger("AppStateRegistryLog")

    @JvmField
    val foregroundListeners = ArrayList<AppStateObserver?>()

    @JvmField
    val backgroundListeners = ArrayList<AppStateObserver?>()
}
