package app.coroutines

import api.callback.SdkInitializer
import com.renrinex.android.asdk.core.net.entity.GetConfigReq
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies told apart by kind. Kind 13: RainbowConfig's full config fetch: the payment
 * SDK's get_config call ([scope] is the SdkInitializer, [arg] the GetConfigReq); its result, or
 * the failure, goes to [callback] (a (Result<Any?>) -> Unit).
 */
class ResumableTask(
    private val scope: Any?,
    private val arg: Any?,
    private val callback: Any?,
    @Suppress("unused") private val listener: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            13 -> {
                val result = runCatching { (scope as SdkInitializer).getConfig(arg as GetConfigReq) }
                (callback as (Result<Any?>) -> Unit).invoke(result)
            }
            else -> throw IllegalArgumentException("ResumableTask kind $kind")
        }
    }
}
