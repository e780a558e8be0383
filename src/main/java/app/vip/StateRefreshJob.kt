/*
 * Runs one repository refresh with the given TokenWakeLock mode.
 */
package app.vip

internal class StateRefreshJob(
    private val repository: VIPStateRepository,
    private val mode: TokenWakeLock,
) {
    suspend fun run() {
        repository.refresh(mode)
    }
}
