/*
 * Coordinates recovery of unconfirmed purchases around two pieces of shared state: pendingTokens,
 * the tokens currently being verified or confirmed, and events, which carries recovery events to
 * whoever collects eventFlow. recoverPurchases releases some tokens at once and passes the rest to
 * dispatchRecovery. dispatchRecovery emits LoginRequired or NeedRestore, or releases the tokens
 * when nobody collects. submitAndConfirm verifies a purchase through MembershipService, confirms
 * it via GooglePayManager and reports to the callback. Failed or abandoned tokens go back through
 * GooglePayManager.releaseRecoveryToken, while a confirmed token is only removed from
 * pendingTokens.
 */
package app.vip

import android.content.Context
import android.util.Log
import app.billing3.GooglePayManager
import app.callback.PayPurchase
import app.callback.ResultCallback
import app.log.VerificationLogger
import app.order.OrderIds
import app.result.ApiError
import app.result.ApiSuccess
import app.registry.TabRegistry
import app.membership.MembershipService
import com.obsator.vip.pb.pc_member_svr.nano.VerifyGoogleSubscriptionRsp
import com.obsator.swtich.SwitchConfig
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.obsator.vip.VIPPaymentBusinessException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

object PurchaseRecoveryManager {
    private val LOG = VerificationLogger("VipPurchaseRecoveryManager")
    /**
     * SupervisorJob keeps one failed recovery coroutine from cancelling the others; coroutines
     * launched here run on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    // 正在提交或确认中的购买 token，避免同一凭证被重复处理
    val pendingTokens = ConcurrentHashMap.newKeySet<String>()

    /**
     * Up to 16 events are buffered beyond what collectors have taken; emit suspends only when that
     * buffer is full.
     */
    val events = MutableSharedFlow<ItemSource>(extraBufferCapacity = 16)

    /**
     * Read-only view for collectors, so only this object can emit.
     */
    val eventFlow = events.asSharedFlow()

    /**
     * 单次 continuation 恢复：
     * - 首次调用时从 pendingTokens 移除 token
     * - 仅在失败（error != null）时调 GooglePayManager.releaseRecoveryToken 释放 token
     */
    fun resumeOnce(
        done: AtomicBoolean,
        purchase: PayPurchase,
        continuation: CancellableContinuation<Throwable?>,
        error: Throwable?
    ) {
        if (done.compareAndSet(false, true)) {
            pendingTokens.remove(purchase.token)
            if (error != null) {
                GooglePayManager.releaseRecoveryToken(purchase.token)
            }
            // The isActive check skips resuming a continuation that was already cancelled, for
            // example when the caller's coroutine was cancelled while confirmation was in flight.
            if (continuation.isActive) continuation.resume(error)
        }
    }

    /**
     * 补单弹窗按 SP `purchase_recovery_prompt` / `prompt_cancel_at_<orderId>` 时间戳
     * + `vip_recover_prompt_cancel_interval_ms` 远程配置过滤掉仍在取消冷却期内的候选。
     */
    fun filterPromptCandidates(
        context: Context,
        list: ArrayList<String>
    ): ArrayList<String> {
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = context.getSharedPreferences("purchase_recovery_prompt", 0)
        // 配置值无法解析或为负数时回退默认值 60s
        val intervalMs: Long =
            SwitchConfig.queryConfig("vip_recover_prompt_cancel_interval_ms").trim().toLongOrNull()
                ?.takeIf {
                    it >= 0
                } ?: 60_000L
        val now = System.currentTimeMillis()
        val result = ArrayList<String>()
        for (orderId in list) {
            // An order that was never cancelled reads 0, so it is always kept for any non-negative
            // interval. With the default 60 000 ms, an order cancelled 20 000 ms ago is dropped
            // and one cancelled 70 000 ms ago is kept.
            val cancelAt = prefs.getLong("prompt_cancel_at_$orderId", 0L)
            if (now - cancelAt < intervalMs) continue
            result.add(orderId)
        }
        return result
    }

    /** 不在处理中的 token 才释放。 */
    fun consumePendingToken(token: String) {
        // A token still being processed by submitAndConfirm is left to that call, whose own
        // failure paths release it.
        if (pendingTokens.contains(token)) return
        GooglePayManager.releaseRecoveryToken(token)
    }

    /** 对事件中每个购买项的 token 调用 [consumePendingToken]。 */
    fun consumeEventTokens(event: ItemSource) {
        for (item in event.items) {
            // Each item is cast to PayPurchase, and any other item type throws ClassCastException.
            consumePendingToken((item as PayPurchase).token)
        }
    }

    /**
     * 提交验单，通过后确认购买并回调结果。
     * 未交给确认流程时，结束时从 pendingTokens 移除并释放 token。
     */
    suspend fun submitAndConfirm(purchase: PayPurchase, callback: ResultCallback?) {
        val token = purchase.token
        // A second call for the same token returns before the try block. Its finally block
        // therefore cannot release a token the first call still owns.
        if (!pendingTokens.add(token)) return

        // Becomes true once the token is handed to confirmPurchase. From then on, resumeOnce
        // instead of the finally block removes the token and releases it on error.
        var handedOff = false
        // The sync snapshot is captured before verification so that its version can be compared
        // after the network round trip.
        val invokedState = TabRegistry.syncRepository?.snapshot
        try {
            coroutineContext.ensureActive()
            // With no signed-in user the method returns silently, and the finally block still
            // removes and releases the token.
            if (invokedState?.user == null) return

            val orderId = purchase.orderId
            // A missing or non-string value makes the cast throw. The exception propagates, and
            // the finally block releases the token.
            val purchaseData: String = purchase.getCustomData("originalJson") as String
            val purchaseSign: String = purchase.getCustomData("signature") as String
            if (purchaseData.isBlank() || purchaseSign.isBlank()) {
                val errorMsg = "缺少购买凭据"
                VipReportHelper.logFormatted(
                    "VipPurchaseRecoveryManager",
                    "submitAndConfirm failed: $errorMsg, orderId=$orderId"
                )
                // The token is still in pendingTokens at this point, so this call releases
                // nothing. The finally block does the removal and release.
                consumePendingToken(token)
                callback?.onFailed(IllegalArgumentException("purchaseData or purchaseSign isBlank"))
                return
            }

            val repository = MembershipService()
            val verifyOrderId = OrderIds.toVerifyOrderId(orderId)
            LOG.logRaw(
                Log.INFO,
                "开始提交验单 orderId=$orderId verifyOrderId=$verifyOrderId "
            )

            val result = repository.sendReport(verifyOrderId, purchaseData, purchaseSign)
            when (result) {
                is ApiSuccess<*> -> {
                    // A non-blank order id from the verification response is preferred; otherwise
                    // the purchase's own order id is reported.
                    val confirmedOrderId =
                        (result.data as VerifyGoogleSubscriptionRsp?)?.orderId?.takeIf { it.isNotBlank() } ?: orderId
                    LOG.logRaw(
                        Log.INFO,
                        "验单通过 orderId=$confirmedOrderId"
                    )
                    val finalState = TabRegistry.syncRepository?.snapshot
                    // If the snapshot version changed during verification, processing stops with a
                    // CancellationException: no callback runs, and the finally block releases the
                    // token.
                    if (finalState?.version != invokedState?.version) {
                        throw CancellationException("purchase account changed")
                    }
                    coroutineContext.ensureActive()

                    val consumeError = suspendCancellableCoroutine<Throwable?> { continuation ->
                        val done = AtomicBoolean(false)
                        // handedOff is set before confirmPurchase runs. Once confirmation may have
                        // started, the finally block therefore no longer releases the token.
                        if (continuation.isActive) {
                            handedOff = true
                            try {
                                GooglePayManager.confirmPurchase(purchase) { error ->
                                    resumeOnce(done, purchase, continuation, error)
                                }
                            } catch (e: Exception) {
                                // confirmPurchase 同步抛出时需显式恢复协程
                                resumeOnce(done, purchase, continuation, e)
                            }
                        }
                    }

                    // A null result means confirmation succeeded. resumeOnce has already removed
                    // the token from pendingTokens without releasing it.
                    if (consumeError == null) {
                        LOG.logRaw(
                            Log.INFO,
                            "购买确认成功 orderId=$confirmedOrderId"
                        )
                        callback?.onSucceed(confirmedOrderId)
                    } else {
                        val errorMsg = consumeError.message.orEmpty()
                        VipReportHelper.logFormatted(
                            "VipPurchaseRecoveryManager",
                            "submitAndConfirm.confirmPurchase failed: 购买确认失败, orderId={}, msg={}",
                            orderId,
                            errorMsg,
                            consumeError
                        )
                        callback?.onFailed(consumeError)
                    }
                }

                is ApiError -> {
                    val code = result.code
                    val errorMsg = result.message
                    VipReportHelper.logFormatted(
                        "VipPurchaseRecoveryManager",
                        "submitAndConfirm.verifyGoogleSubscription failed: 验单失败, orderId={}, code={}, msg={}",
                        orderId,
                        code,
                        errorMsg,
                        result.cause
                    )
                    // As in the blank-credential branch, the actual removal and release happen in
                    // the finally block.
                    consumePendingToken(purchase.token)
                    // The exception carries the server code and message, with an empty string in
                    // place of a null message.
                    callback?.onFailed(VIPPaymentBusinessException(errorMsg.orEmpty(), code, "VipPurchaseRecoveryManager.submitAndConfirm.verifyGoogleSubscription", result.cause))
                }
            }
        } finally {
            // Covers every exit before hand-off: early return, failed verification, version
            // change, cancellation and any thrown exception.
            if (!handedOff) {
                pendingTokens.remove(token)
                GooglePayManager.releaseRecoveryToken(token)
            }
        }
    }


    /**
     * GooglePayManager's recover handler (app.splash.SplashUserState kind 9): the unconfirmed purchases
     * the channel found. A purchase whose order id is the payment SDK's profile JSON (a non-blank
     * string payOrderId and a boolean isDebug) is not this page's: its token is released at once. The
     * others go to [dispatchRecovery] in this scope.
     */
    fun recoverPurchases(all: List<PayPurchase>) {
        LOG.logRaw(Log.INFO, "恢复检查 收到待处理购买 purchases.count=${all.size}")
        // For example, {"payOrderId":"a1","isDebug":false} lands in pay.
        // {"payOrderId":"","isDebug":true}, an id not starting with a brace, and malformed JSON
        // land in fallBack.
        val (pay, fallBack) = all.partition { purchase ->
            val orderId = purchase.orderId.orEmpty()
            if (!orderId.startsWith("{")) false else try {
                val obj = JsonParser.parseString(orderId).asJsonObject
                val source = obj.get("payOrderId")
                val sourceAlt = obj.get("isDebug")
                source != null && source.isJsonPrimitive && source.asJsonPrimitive.isString && !source.asString.isBlank() &&
                    sourceAlt != null && sourceAlt.isJsonPrimitive && sourceAlt.asJsonPrimitive.isBoolean
            } catch (_: JsonParseException) {
                false
            } catch (_: IllegalStateException) {
                false
            }
        }
        // Each token is released unless submitAndConfirm is processing it right now.
        pay.forEach { consumePendingToken(it.token) }
        // No coroutine is launched when every purchase was released directly.
        if (fallBack.isNotEmpty()) {
            scope.launch { dispatchRecovery(fallBack) }
        }
    }

    /**
     * Offers [purchases] to the recovery prompt that collects [eventFlow] (ObsaTorMainActivity): with
     * nobody signed in a LoginRequired event, else a NeedRestore event for the signed-in account. With
     * no collector, each token is released so that a later purchase query delivers it again.
     */
    suspend fun dispatchRecovery(purchases: List<PayPurchase>) {
        // Events are emitted only while at least one collector is subscribed, so a prompt can
        // actually pick them up.
        if (events.subscriptionCount.value > 0) {
            // The user id is read at dispatch time, not when the purchases were found.
            val userId = TabRegistry.syncRepository?.currentState?.userId
            if (userId == null) {
                LOG.logRaw(Log.INFO, "恢复检查 未登录，发登录引导事件 purchases=${purchases.size}")
                events.emit(LoginRequired(purchases))
            } else {
                LOG.logRaw(Log.INFO, "恢复检查 属于当前账号，发恢复事件 pending.count=${purchases.size}  currentUserId=$userId")
                events.emit(NeedRestore(purchases))
            }
        } else {
            purchases.forEach { consumePendingToken(it.token) }
        }
    }
}
