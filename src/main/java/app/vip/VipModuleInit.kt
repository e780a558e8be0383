/*
 * Restores the account on the main thread at module start, then under the repository's state lock
 * marks it active and picks a wake-lock token that starts a background state refresh. If restoring
 * or any later step throws, the failure is logged and the SuspendTask queue is drained on the main
 * thread. Otherwise payment tracing is attached and a bind command is emitted for the current sync
 * user.
 */
package app.vip

import app.registry.TabRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VipModuleInit(
    private val restore: suspend () -> Unit,
    private val repository: VIPStateRepository,
) {
    suspend fun initialize() {
        try {
            withContext(Dispatchers.Main) { applyRestore() }
        } catch (e: Exception) {
            VipReportHelper.logFormatted("VIPModule", "VIPModule.initialize.restoreAccount failed: {}", e.message.orEmpty(), e)
            withContext(Dispatchers.Main) {
                SuspendTask(repository).drainQueue()
            }
        }
    }

    private suspend fun applyRestore() {
        restore()
        val restoredWakeLock: TokenWakeLock?
        synchronized(repository.stateLock) {
            repository.active = true
            // A token from onAccountChanged wins; if that is null, a SignedIn state still yields
            // LOGIN, and any other state gives no refresh.
            restoredWakeLock = repository.onAccountChanged(repository.syncRepository.currentState, false)
                ?: run {
                    val session = repository.stateFlow.value
                    if (session is SignedIn) TokenWakeLock.LOGIN else null
                }
        }
        // The refresh is launched after the lock is released, on the repository's background
        // scope.
        restoredWakeLock?.let { wakeLock ->
            repository.backgroundScope.launch {
                StateRefreshJob(repository, wakeLock).run()
            }
        }
        VipPaymentTrace.attachBillingClient(TabRegistry.syncRepository)
        VipPaymentTrace.launchPersistence()
        TabRegistry.syncRepository?.currentState?.let { syncState ->
            AppScopes.events.tryEmit(
                BindUserCommand(syncState.userId),
            )
        }
    }
}
