package app.vip

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A coroutine body of the VIP module, picked by kind. Kind 1: the module's start after the app
 * start (VipModuleInit.initialize): [restore] brings the saved account back, then the state of
 * [repository] is activated for it.
 */
class VipInitTask(
    private val restore: suspend () -> Unit,
    private val repository: VIPStateRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> VipModuleInit(restore, repository).initialize()
            else -> throw IllegalArgumentException("VipInitTask kind $kind")
        }
    }
}
