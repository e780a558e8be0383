package app.refresh

/** The VIP state refresher set up at the app's start (AppBootstrap.initOnAppStart). */
object StateRefreshHolder {
    @JvmField
    @Volatile
    var refresher: StateRefresher? = null
}
