package app.event

import android.os.Handler
import android.os.Looper

/**
 * The app's event queue: background milestones (caches released, a minute in the background)
 * are posted here as runnables and run in order on the main thread.
 */
object AppEvents {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun bus(): Handler = handler
}
