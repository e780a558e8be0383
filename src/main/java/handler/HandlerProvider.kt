package handler

import android.os.Handler
import android.os.HandlerThread

/** One background looper shared by short jobs that must not run on the main thread. */
object HandlerProvider {
    private val lazyHandler: Handler by lazy {
        Handler(HandlerThread("app-background-handler").apply { start() }.looper)
    }

    @JvmStatic
    fun getHandler(): Handler = lazyHandler
}
