/*
 * Fetches the mini game tab config on the IO dispatcher and turns it into whether the tab should
 * show: true when retcode is 0 and hideTab is false, false when hideTab is true, and null for a
 * nonzero retcode or an RpcFailure. When flag is set and the current account id equals pageName, a
 * non-null result is stored under key as the current time and the result joined by a bar, and a
 * failed write is ignored.
 */
package app.maintab

import account.AccountManager
import androidx.compose.foundation.lazy.layout.x0
import com.obsator.booster.pb.pz_config.nano.CommonReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameTabConfigRsp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import result.RpcFailure
import result.RpcSuccess
import storage.KeyValueStore

// Variant 0 requests the mini game tab config; any other variant runs variant 0 with a 5 second timeout.
class ConfigCheckCoroutine(
    val req: CommonReq,
    val flag: Boolean,
    val pageName: String,
    val reporter: KeyValueStore,
    val key: String,
    val i: Int
) : suspend (CoroutineScope) -> Boolean? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope): Boolean? {
        when (this.i) {
            0 -> {
                var result: Boolean? = null
                val response = withContext(Dispatchers.IO, x0(req, null, 11) as suspend CoroutineScope.() -> Any?)
                if (response is RpcSuccess) {
                    val config = response.data as GetMiniGameTabConfigRsp
                    if (config.retcode == 0) {
                        result = !config.hideTab
                    }
                } else if (response !is RpcFailure) {
                    // A response that is neither RpcSuccess nor RpcFailure throws, so a new
                    // response type cannot pass silently as null.
                    throw NoWhenBranchMatchedException()
                }
                if (result != null && flag) {
                    if (AccountManager.current().id() == pageName) {
                        try {
                            reporter.put(key, "${System.currentTimeMillis()}|$result")
                        } catch (exception: Exception) {
                        }
                    }
                }
                return result
            }
            else -> {
                // CancellationException is rethrown so that cancelling the caller still
                // propagates; any other exception becomes null, as does a timeout.
                return try {
                    withTimeoutOrNull(5000L, ConfigCheckCoroutine(req, flag, pageName, reporter, key, 0))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
