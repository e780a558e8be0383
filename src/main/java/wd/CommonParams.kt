package wd

/** The common values of the overseas list requests. */
object CommonParams {
    /** The request's "app" field: the platform, as BannerService and GameBlackListManager send it. */
    @JvmStatic
    fun build(): String = "android"
}
