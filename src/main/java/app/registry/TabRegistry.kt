package app.registry

import app.account.GameSyncRepository

/**
 * Holds the account repository that AppBootstrap.initOnAppStart publishes; null until start-up has
 * run.
 */
object TabRegistry {
    @Volatile
    @JvmStatic
    var syncRepository: GameSyncRepository? = null
}
