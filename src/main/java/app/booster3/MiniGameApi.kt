/*
 * Wraps the mini-game backend calls as suspend functions that return BindResult. Each fetch method
 * builds its request with a CommonReq from CommonRequestFactory. It then bundles the request into
 * an AnalyticsEvent with the endpoint name, the response class and the "retcode" field, wires
 * success and error callbacks that hold the continuation, and hands the task to TaskExecutor.
 * resolveGameUniqueId and queryCommercialType chain two of these calls, with the unique id fetched
 * for a game becoming the device id of the play-info request.
 */
package app.booster3

import ad.rendering.PermissionResponseListener
import android.util.Log
import app.analytics.AnalyticsEvent
import app.analytics.ExpCallbacks
import app.booster2.ErrorCallback
import app.booster2.UnitAction
import app.dispatch3.ResponseCallback
import app.log.VerificationLogger
import app.monitor5.TaskExecutor
import app.util4.ObjectWrapper
import com.obsator.booster.pb.pz_config.nano.GetMiniGameAuthCodeReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameAuthCodeRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGamePlayInfoReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGamePlayInfoRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUniqueIdReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUniqueIdRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUserProfileReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameUserProfileRsp
import gate.TimeGate
import kotlinx.coroutines.suspendCancellableCoroutine
import app.result.ApiError
import app.result.ApiSuccess
import app.result.BindResult
import app.task.ExpTask
import java.util.concurrent.CancellationException

// Each request is queued on the callback-based pipeline and suspends until a callback resumes it.
object MiniGameApi {
    val log = VerificationLogger("MiniGameApi")

    /**
     * A blank gameId is left unset on the request rather than sent, and the log shows it as
     * "empty".
     */
    suspend fun fetchAuthCode(gameId: String): BindResult<GetMiniGameAuthCodeRsp> {
        val request = GetMiniGameAuthCodeReq().apply {
            commonReq = CommonRequestFactory.buildCommonReq()
            if (!gameId.isBlank()) {
                this.gameId = gameId
            }
        }
        val logGameId = if (gameId.isBlank()) "empty" else gameId
        log.logRaw(Log.INFO, "authCode gameId=$logGameId")
        // Suspends until one of the callbacks built around cont resumes it; cancelling the caller
        // ends the wait, but nothing here withdraws the task already handed to TaskExecutor.
        return suspendCancellableCoroutine { cont ->
            val params = LinkedHashMap<String, String>()
            val gate = TimeGate(UnitAction.INSTANCE)
            val onSuccess = PermissionResponseListener(ResponseCallback(6, cont))
            val onError = ObjectWrapper(ErrorCallback(2, cont))
            // Each event takes a fresh value from the shared sequence counter, so concurrent calls
            // are numbered apart.
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, params, "obsator_get_mini_game_auth_code",
                null, null, null, request, null, GetMiniGameAuthCodeRsp::class.java, 0, "retcode",
                null, null, AnalyticsEvent.sequence.incrementAndGet(), false
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, gate, onSuccess, onError, null), event))
        }
    }

    suspend fun fetchUserProfile(
        gameId: String,
        encryptedData: String
    ): BindResult<GetMiniGameUserProfileRsp> {
        val request = GetMiniGameUserProfileReq().apply {
            // The gameId is passed as deviceIdOverride, so it fills CommonReq.deviceId instead of
            // the e.c() value, and encryptedData is sent as given.
            commonReq = CommonRequestFactory.buildCommonReq(gameId)
            this.encryptedData = encryptedData
        }
        return suspendCancellableCoroutine { cont ->
            val params = LinkedHashMap<String, String>()
            val gate = TimeGate(UnitAction.INSTANCE)
            val onSuccess = PermissionResponseListener(ResponseCallback(13, cont))
            val onError = ObjectWrapper(ErrorCallback(9, cont))
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, params, "obsator_get_mini_game_user_profile",
                null, null, null, request, null, GetMiniGameUserProfileRsp::class.java, 0, "retcode",
                null, null, AnalyticsEvent.sequence.incrementAndGet(), false
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, gate, onSuccess, onError, null), event))
        }
    }

    suspend fun fetchUniqueId(gameId: String): BindResult<GetMiniGameUniqueIdRsp> {
        // Logs before building the request, and a blank gameId is omitted from the request, as in
        // fetchAuthCode.
        val logGameId = if (gameId.isBlank()) "empty" else gameId
        log.logRaw(Log.INFO, "uniqueId gameId=$logGameId")
        val request = GetMiniGameUniqueIdReq().apply {
            commonReq = CommonRequestFactory.buildCommonReq()
            if (!gameId.isBlank()) {
                this.gameId = gameId
            }
        }
        return suspendCancellableCoroutine { cont ->
            val params = LinkedHashMap<String, String>()
            val gate = TimeGate(UnitAction.INSTANCE)
            val onSuccess = PermissionResponseListener(ResponseCallback(12, cont))
            val onError = ObjectWrapper(ErrorCallback(8, cont))
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, params, "obsator_get_mini_game_unique_id",
                null, null, null, request, null, GetMiniGameUniqueIdRsp::class.java, 0, "retcode",
                null, null, AnalyticsEvent.sequence.incrementAndGet(), false
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, gate, onSuccess, onError, null), event))
        }
    }

    suspend fun fetchGameHistory(): BindResult<GetMiniGameHistoryRsp> {
        // This request has no fields of its own and carries only the common header built by
        // buildCommonReq.
        val request = GetMiniGameHistoryReq().apply {
            commonReq = CommonRequestFactory.buildCommonReq()
        }
        return suspendCancellableCoroutine { cont ->
            val params = LinkedHashMap<String, String>()
            val gate = TimeGate(UnitAction.INSTANCE)
            val onSuccess = PermissionResponseListener(ResponseCallback(8, cont))
            val onError = ObjectWrapper(ErrorCallback(4, cont))
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, params, "obsator_get_mini_game_history",
                null, null, null, request, null, GetMiniGameHistoryRsp::class.java, 4, "retcode",
                null, null, AnalyticsEvent.sequence.incrementAndGet(), false
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, gate, onSuccess, onError, null), event))
        }
    }

    suspend fun fetchPlayInfo(
        gameId: String,
        deviceId: String
    ): BindResult<GetMiniGamePlayInfoRsp> {
        val request = GetMiniGamePlayInfoReq().apply {
            // deviceId overrides CommonReq.deviceId, and unlike fetchAuthCode, gameId is set even
            // when blank, so callers check it first, as queryCommercialType does.
            commonReq = CommonRequestFactory.buildCommonReq(deviceId)
            this.gameId = gameId
        }
        return suspendCancellableCoroutine { cont ->
            val params = LinkedHashMap<String, String>()
            val gate = TimeGate(UnitAction.INSTANCE)
            val onSuccess = PermissionResponseListener(ResponseCallback(10, cont))
            val onError = ObjectWrapper(ErrorCallback(6, cont))
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, params, "obsator_get_mini_game_playinfo",
                null, null, null, request, null, GetMiniGamePlayInfoRsp::class.java, 0, "retcode",
                null, null, AnalyticsEvent.sequence.incrementAndGet(), false
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, gate, onSuccess, onError, null), event))
        }
    }

    /**
     * Returns the trimmed server id, or the e.c() value when the call errors, throws or yields a
     * blank id. A reply of " abc " gives "abc", while a reply of "  " gives the fallback.
     */
    suspend fun resolveGameUniqueId(gameId: String): String {
        val fallback = com.bumptech.glide.e.c()
        var result = ""
        try {
            when (val response = fetchUniqueId(gameId)) {
                is ApiSuccess -> result = response.data.gameUniqueId.orEmpty().trim()
                is ApiError -> Unit
            }
        } catch (e: CancellationException) {
            // On the JVM, kotlinx coroutine cancellation uses this exception type. Without this
            // rethrow, the general catch below would swallow the cancellation and the caller would
            // carry on after being cancelled.
            throw e
        } catch (e: Exception) {
            // Any other failure falls back to the device id below.
        }
        // The fallback itself can be empty, which queryCommercialType treats as having no
        // identity.
        return result.ifEmpty { fallback }
    }

    /**
     * Returns the play-info commercialType, or null for a blank gameId, an empty resolved
     * identity, an error response or any non-cancellation exception, and logs each outcome.
     */
    suspend fun queryCommercialType(gameId: String): Int? {
        // Checked first, so a blank id costs no network call.
        if (gameId.isBlank()) {
            log.logRaw(Log.INFO, "queryCommercialType gameId=empty result=null")
            return null
        }
        return try {
            // The game unique id, or its e.c() fallback, becomes the device id of the play-info
            // request.
            val deviceId = resolveGameUniqueId(gameId)
            if (deviceId.isBlank()) {
                log.logRaw(Log.INFO, "queryCommercialType gameId=$gameId result=null reason=empty_identity")
                // Returns from the function directly and skips the value of the try expression.
                return null
            }
            when (val response = fetchPlayInfo(gameId, deviceId)) {
                is ApiSuccess -> {
                    val type = response.data.commercialType
                    log.logRaw(Log.INFO, "queryCommercialType gameId=$gameId commercial=$type result=success")
                    type
                }

                is ApiError -> {
                    // ApiError's code and message are logged here, but the caller only sees null.
                    log.logRaw(Log.INFO, "queryCommercialType gameId=$gameId result=fail code=${response.code} msg=${response.message}")
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the exception's class name is logged, not its message.
            log.logRaw(Log.INFO, "queryCommercialType gameId=$gameId result=null reason=${e.javaClass.simpleName}")
            null
        }
    }
}
