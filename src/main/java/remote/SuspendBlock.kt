package remote

import client.CoroutineCallback
import kotlinx.coroutines.CancellationException

/** One remote call as a suspend block, named by tag in its error reports. */
class SuspendBlock(
    @JvmField val tag: String,
    private val body: suspend () -> Any?,
) {
    companion object {
        /**
         * Runs the block and tells callback how it ended: the result, or the error (a cancellation
         * is passed on untold). The result is returned; an error is rethrown after the callback.
         */
        @JvmStatic
        suspend fun invoke(block: SuspendBlock, callback: CoroutineCallback?): Any? {
            val tag = block.tag
            val result = try {
                block.body()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                callback?.onError(tag, e)
                throw e
            }
            callback?.onResult(result)
            return result
        }
    }
}
