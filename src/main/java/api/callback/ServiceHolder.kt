package api.callback

import com.renrinex.android.asdk.core.net.entity.GetMiniGameProductReq

/**
 * The SDK's server calls that suspend until their response has been parsed.
 */
interface ServiceHolder {
    suspend fun initSdk(): Any?

    suspend fun queryMiniGameProduct(req: GetMiniGameProductReq): Any?
}
