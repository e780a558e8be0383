package app.vip

import kotlinx.coroutines.async

/**
 * Runs the block for an order as an async task in the repository's background scope and waits for
 * its result.
 */
internal class RefreshWithBlockJob(
    private val repository: VIPStateRepository,
    private val block: suspend (String, Long?) -> Any?,
) {
    suspend fun run(orderId: String, callback: Long?): Any? =
        repository.backgroundScope.async {
            InvokeWithIdJob(0, block, orderId, callback).run()
        }.await()
}
