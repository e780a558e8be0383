package app.vip

import kotlinx.coroutines.launch

/**
 * The VIP work that waits for the module's start (VipModuleInit), run on the main thread even when
 * restoring the saved account failed: the state is activated for whatever account is current and
 * refreshed when that calls for it, as VipModuleInit.applyRestore does after a restore, so a failed
 * restore leaves no state waiting for ever.
 */
internal class SuspendTask(private val repository: VIPStateRepository) {
    fun drainQueue() {
        val reason = synchronized(repository.stateLock) {
            repository.active = true
            repository.onAccountChanged(repository.syncRepository.currentState, false)
                ?: if (repository.stateFlow.value is SignedIn) TokenWakeLock.LOGIN else null
        }
        reason?.let { repository.backgroundScope.launch(block = ApplyVipStateTask(repository, it, null, 3)) }
    }
}
