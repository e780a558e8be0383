package endpoint

import app.access.AccessConfigProvider

/**
 * The client channel configs: the default one (AppBootstrap.defaultConfig) and each config by
 * its API base url, filled at start-up.
 */
object ErrorReporter {
    @JvmStatic
    var defaultChannel: AccessConfigProvider? = null

    @JvmField
    val channels = LinkedHashMap<String, AccessConfigProvider>()
}
