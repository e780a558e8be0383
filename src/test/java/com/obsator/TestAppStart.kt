package com.obsator

import app.core.AppContext
import org.robolectric.RuntimeEnvironment

/** Test side: the app object attached to the host application as the system attaches it, and the context fields its start sets. */
object TestAppStart {
    fun attach(): ObsaTorApp {
        val application = RuntimeEnvironment.getApplication()
        val obsaTorApp = ObsaTorApp()
        val attach = android.content.ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", android.content.Context::class.java)
        attach.isAccessible = true
        attach.invoke(obsaTorApp, application)
        app.bootstrap2.AppBootstrap.appContext = application
        AppContext.applicationContext = obsaTorApp
        AppContext.app = application
        return obsaTorApp
    }
}
