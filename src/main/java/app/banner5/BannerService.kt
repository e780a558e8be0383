package app.banner5

import ad.rendering.PermissionResponseListener
import android.util.Log
import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.analytics.ExpCallbacks
import app.language.LanguageManager
import app.log.VerificationLogger
import app.monitor5.TaskExecutor
import app.task.ExpTask
import app.util4.ObjectWrapper
import com.jalravia.network.json.GetOverseaMobileBannerListReq
import com.jalravia.network.json.GetOverseaMobileBannerListRsp
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches a page's banner list from the app's API ("gombal", the JSON banner list request) through
 * the client-channel request layer, as the other overseas list requests (GameBlackListManager).
 */
class BannerService {
    val log = VerificationLogger("BannerServiceLog")

    /** Suspends until the request answers; a failed request yields an empty list rather than throwing. */
    suspend fun fetchBanners(request: BannerRequest): List<BannerAd> {
        val lang = LanguageManager.currentLanguage()
        val req = GetOverseaMobileBannerListReq("android", request.tab, lang)
        val rsp = suspendCancellableCoroutine<GetOverseaMobileBannerListRsp?> { cont ->
            val onResponse = PermissionResponseListener { response ->
                if (cont.isActive) cont.resume((response as ApiResponse).body as? GetOverseaMobileBannerListRsp)
            }
            val onError = ObjectWrapper({ code: Any?, message: Any? ->
                log.logRaw(Log.WARN, "getBanner failed, code: $code, msg: $message")
                if (cont.isActive) cont.resume(null)
            })
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, LinkedHashMap<String, String>(), "gombal", null, null, null,
                req, null, GetOverseaMobileBannerListRsp::class.java, 4, "code", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, null, onResponse, onError, null), event))
        }
        log.logRaw(Log.INFO, "getBanner, request(tab[${request.tab}], lang[$lang]) done, result: $rsp")
        return rsp?.items ?: emptyList()
    }
}
