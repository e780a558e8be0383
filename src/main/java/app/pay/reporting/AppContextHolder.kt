package app.pay.reporting

import android.app.Application
import android.content.Context
import app.core.AppContext

/**
 * The payment SDK's view of the process context: the application that ObsaTorApp publishes in
 * AppContext.
 */
object AppContextHolder {
    val application: Application
        get() = AppContext.getApplication()

    val context: Context
        get() = AppContext.getContext()
}
