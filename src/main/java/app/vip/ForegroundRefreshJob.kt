/*
 * Modes 0 and 1 await the repository's pending refresh. Any other mode runs an app-foreground
 * refresh and returns Unit.
 */
package app.vip

internal class ForegroundRefreshJob(
    private val modeCode: Int,
    private val repository: VIPStateRepository,
) {
    suspend fun run(): Any? = when (modeCode) {
        0, 1 -> repository.awaitPendingRefresh()
        else -> {
            repository.refresh(TokenWakeLock.APP_FOREGROUND)
            Unit
        }
    }
}
