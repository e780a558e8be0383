package app.service

/** The app as the server requests name it. */
object AppContext {
    /** The app id the requests send (app.core.AppContext.appId, as CommonReq.appId). */
    fun currentApp(): String = app.core.AppContext.appId
}
