package app.work2

import android.app.Activity
import android.app.Application
import android.content.Context
import logging.Logger2

/**
 * Holds the current application and its context, and finds the Application behind a context
 * (app.common.EventMapBuilder). The other helpers stand in AppContextProviderRoles (out of the
 * build).
 */
public abstract class AppContextProvider {
    public companion object {
        @JvmField
        public var currentAppContext: Context? = null

        @JvmField
        public var currentApplication: Application? = null

        /**
         * Returns null for a null context, when the application context is not an Application, or
         * when lookup throws (that failure is logged).
         */
        @JvmStatic
        public fun ensureDeleteFBFTaskOffline(context: Context?): Application? {
            if (context == null) {
                return null
            }
            try {
                if (context is Application) {
                    return context
                }
                if (context is Activity) {
                    return context.application
                }
                val applicationContext = context.applicationContext
                if (applicationContext is Application) {
                    return applicationContext
                }
                return null
            } catch (e: Exception) {
                Logger2.INSTANCE.log(3, e, "Get Application failed")
                return null
            }
        }

        /**
         * Closes [closeable] after a block that ended with [cause] (null: it ended normally). A
         * failure of close is then added to [cause] as suppressed; with no cause it is thrown.
         * (The replay manager's lock guards.)
         */
        @JvmStatic
        public fun closeWithSuppression(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable == null) return
            if (cause == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (t: Throwable) {
                cause.addSuppressed(t)
            }
        }
    }
}
