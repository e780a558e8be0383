package app

import android.content.Context
import app.core.AppContext

/** The application context under the name the replay manager reads it by (app.core.AppContext's). */
object ContextHolder {
    @JvmStatic
    fun getGlobalContext(): Context = AppContext.getApplication()
}
