package app.boot

import app.account.GameSyncRepository
import app.init.AppBootstrap
import kotlin.coroutines.Continuation

/**
 * Start-up steps told apart by kind. Kind 4: the account restore the VIP module runs first at the
 * app start (VipInitTask kind 1 -> VipModuleInit's restore): AppBootstrap.restoreUser brings the
 * saved account of [syncRepository] back into the request headers.
 */
class BootCompletedReceiver(
    private val syncRepository: GameSyncRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            4 -> AppBootstrap.restoreUser(syncRepository)
            else -> throw IllegalArgumentException("BootCompletedReceiver kind $kind")
        }
    }
}
