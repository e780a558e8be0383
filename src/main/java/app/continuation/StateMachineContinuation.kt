package app.continuation

import android.util.Log
import app.booster.task2.BoosterGamesPage
import app.booster.task2.BoosterViewModel
import app.events.NodeEvent
import app.modifiernodes.AttachedNode
import app.state.InstallEventType
import app.vip.AppScopes
import app.vip.PendingOrder
import app.vip.PendingPaymentTracker
import app.vip.VipReportHelper
import app.vip.callback.VipRechargeCallbackAdapter
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies of the program picked by kind (one compiled suspend lambda shared by several
 * callers).
 *  2: the payment-cancel tracker's actor (AppScopes' scope): builds the PendingPaymentTracker of this
 *     process (AppScopes.label) from the orders kept in AppScopes.orderFile, then applies every
 *     command posted to AppScopes.events to it, one at a time. The tracker writes its records back
 *     through VipRechargeCallbackAdapter kind 9 and reports cancels through kind 10.
 * 12: an attached input node's event, handled in the node's scope (CallbackFunction kind 14).
 * 17: the booster page's game list request (BoosterViewModel.requestPage; BoosterGamesPage).
 * 21: an input method session's body, ended when its coroutine is cancelled.
 */
class StateMachineContinuation(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** Kind 17: the page source (an InstallEventType) and its BoosterViewModel. */
    private var arg: Any? = null
    private var owner: Any? = null

    constructor(arg: Any?, owner: Any?, completion: Continuation<*>?, kind: Int) : this(kind, completion) {
        this.arg = arg
        this.owner = owner
    }

    /** Kind 12: an input modifier node (AttachedNode) and the event it handles. */
    constructor(arg: Any?, owner: Any?, kind: Int) : this(arg, owner, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val tracker = PendingPaymentTracker(
                    AppScopes.label,
                    ::readPendingOrders,
                    VipRechargeCallbackAdapter(
                        1, AppScopes.INSTANCE, AppScopes::class.java, "saveRecords", "saveRecords(Ljava/util/List;)V", 0, 9,
                    ) as (List<PendingOrder>) -> Unit,
                    VipRechargeCallbackAdapter(
                        1, AppScopes.INSTANCE, AppScopes::class.java, "reportCancel", "reportCancel(Ljava/util/Map;)V", 0, 10,
                    ) as (Map<String, Any?>) -> Unit,
                )
                AppScopes.events.collect { command ->
                    // One failing command is logged; the actor goes on with the next.
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (command as (PendingPaymentTracker) -> Any?).invoke(tracker)
                    } catch (e: Exception) {
                        VipReportHelper.logError(e, "VIPPaymentCancelTracker.apply", "command=$command")
                    }
                }
            }
            12 -> (arg as AttachedNode).handle(owner as NodeEvent)
            17 -> BoosterGamesPage.request(owner as BoosterViewModel, arg as InstallEventType)
            21 -> {
                // An input method session's body (ViewCoroutineScope.collectWhileAttached): it runs
                // until its coroutine is cancelled; then the session is ended.
                val platformSession = arg as platform.PlatformInputSession
                val entry = platformSession.inputService.pendingSession.get() as androidx.lifecycle.SessionEntry?
                kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
                    continuation.invokeOnCancellation(platformSession.sessionDisposer(entry?.value))
                }
            }
            else -> throw IllegalArgumentException("StateMachineContinuation kind $kind")
        }
    }

    /**
     * The orders kept in AppScopes.orderFile, in the form VipRechargeCallbackAdapter kind 9 writes
     * (order_id, process_id, fields); none when the file is missing or unreadable.
     */
    private fun readPendingOrders(): List<PendingOrder> {
        val text = try {
            AppScopes.orderFile.value.readFully().toString(Charsets.UTF_8)
        } catch (e: FileNotFoundException) {
            return emptyList()
        } catch (e: Exception) {
            Log.w("VIPPaymentCancelTracker", "read pending orders failed", e)
            return emptyList()
        }
        return try {
            val array = JSONArray(text)
            (0 until array.length()).map { index ->
                val entry = array.getJSONObject(index)
                val fields = entry.optJSONObject("fields") ?: JSONObject()
                PendingOrder(
                    entry.getString("order_id"),
                    entry.getString("process_id"),
                    fields.keys().asSequence().associateWith { key -> fields.opt(key) },
                )
            }
        } catch (e: Exception) {
            Log.w("VIPPaymentCancelTracker", "pending orders unreadable", e)
            emptyList()
        }
    }
}
