package app.vip

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A coroutine body of the VIP state, picked by kind. Kind 3: refresh the membership state of
 * [repository] for [reason] (StateRefreshJob), launched by the app start and by the account
 * listener.
 */
class ApplyVipStateTask(
    private val repository: VIPStateRepository,
    private val reason: TokenWakeLock,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> StateRefreshJob(repository, reason).run()
            else -> throw IllegalArgumentException("ApplyVipStateTask kind $kind")
        }
    }
}
