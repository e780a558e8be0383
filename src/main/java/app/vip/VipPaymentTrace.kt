/*
 * Keeps payment attempt rows in memory, keyed by attempt id and kept in insertion order, and
 * persists them as one JSON array under "records" in shared preferences. Stages arrive by attempt
 * id through recordStage, or by order id through recordOrderStage, which finds the row with
 * findTraceByOrderId. Each stage updates the row's timeline and last-observed fields and is then
 * reported as an analytics event and a log line. launchPersistence reloads rows on startup, drops
 * finished attempts and marks those left unfinished by another process. reconcileOrder queries the
 * server order status, guarded by an account check and a per-process reservation, and reports any
 * terminal outcome it finds.
 */
package app.vip

import android.content.SharedPreferences
import android.os.Process
import android.os.SystemClock
import android.util.Log
import app.account.GameSyncRepository
import app.account.UserInfo2
import app.billing3.GooglePayManager
import app.continuation.ActionLambda
import app.item.ComponentFactory
import app.log.VerificationLogger
import app.membership.MembershipService
import app.parcel.HashHelper
import app.result.ApiError
import app.result.ApiSuccess
import app.launch.LaunchTracker
import app.registry.TabRegistry
import com.google.android.gms.internal.measurement.e5_2
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Records stage observations for each payment attempt.
 */
internal object VipPaymentTrace {
    /**
     * Main-thread scope with a SupervisorJob, so one failed launch does not cancel the others;
     * launchPersistence runs here.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val traceLogger = VerificationLogger("VIPPaymentTrace")
    /**
     * Volatile because currentAccount reads it without the monitor that attachBillingClient holds
     * when it writes it.
     */
    @Volatile private var gameSync: GameSyncRepository? = null
    // GameSyncRepository listeners take the user; ActionLambda kind 20 ignores it and persists the traces.
    @Suppress("UNCHECKED_CAST")
    private val billingListener = ActionLambda(20) as (UserInfo2?) -> Unit

    // Marks reconcile reservations made by this process.
    private val reconcileProcessMarker = HashHelper.newSnapshotId()
    private val prefsLazy = lazy(ComponentFactory(22))
    /**
     * The same preferences that save writes the records array to.
     */
    val prefs: SharedPreferences
        get() = prefsLazy.value as SharedPreferences
    private val tracesLazy = lazy(ComponentFactory(23))

    /**
     * Rows keyed by attempt id. Insertion order matters: save evicts rows from the front, and
     * findTraceByOrderId takes the last match.
     */
    fun getTraces(): LinkedHashMap<String, MutableMap<String, Any?>> {
        @Suppress("UNCHECKED_CAST")
        return tracesLazy.value as LinkedHashMap<String, MutableMap<String, Any?>>
    }

    /** The reconcile polling's state (ComponentFactory kind 21); SdkStartupCoroutine.refreshPolling (re)starts its job. */
    val attemptsLazy: Lazy<PollingContext> = lazy { ComponentFactory(21)() as PollingContext }

    /**
     * Trims the map to the 100 newest rows, then rewrites the whole set as one JSON array under
     * records with an asynchronous apply. With 103 rows, the three first inserted are removed. Any
     * exception is logged and swallowed, so callers never fail on persistence.
     */
    fun save() {
        try {
            while (getTraces().size > 100) getTraces().remove(getTraces().keys.first())
            val array = JSONArray()
            getTraces().values.forEach { array.put(JSONObject(it.toMap())) }
            (prefsLazy.value as SharedPreferences).edit().putString("records", array.toString()).apply()
        } catch (e: Exception) {
            VipReportHelper.logError(e, "VIPPaymentTrace.save", "Unable to persist trace records")
        }
    }

    /**
     * Unknown attempt ids are ignored; otherwise the context's attemptParameters overwrite
     * same-named row keys before the save.
     */
    @Synchronized
    fun mergeOrderInfo(info: PayReportContext) {
        val row = getTraces()[info.attemptId] ?: return
        row.putAll(with(VipReportHelper) { info.attemptParameters() })
        save()
    }

    /**
     * Rebuilds the context from the string columns of the latest matching row. Missing columns
     * become empty, and isSubscription is true only when "true" is stored, in any letter case.
     * Returns null when no row matches.
     */
    @Synchronized
    fun getOrderInfo(orderId: String): PayReportContext? {
        val row = findTraceByOrderId(orderId) ?: return null
        return PayReportContext(
            channelType = row["pay_channel_type"] as String? ?: "",
            productId = row["product_id"] as String? ?: "",
            basePlanId = row["base_plan_id"] as String? ?: "",
            isSubscription = (row["is_subscription"] as String?).toBoolean(),
            orderId = row["order_id"] as String? ?: "",
            attemptId = row["attempt_id"] as String? ?: "",
        )
    }

    /**
     * Only rows that billing accepted and that have no terminal status are touched. Leaving is
     * always recorded; a return is recorded only when the row already holds
     * billing_host_left_elapsed_ms, so no return is logged without a prior leave.
     */
    @Synchronized fun inferHostLifecycle(orderId: String, hostLeft: Boolean) {
        val row = findTraceByOrderId(orderId) ?: return
        if (row["terminal_status"] != null || row["billing_accepted_elapsed_ms"] == null) return
        if (!hostLeft && row["billing_host_left_elapsed_ms"] == null) return
        recordStage(row.getValue("attempt_id") as String, if (hostLeft) "billing_host_left" else "billing_host_returned", null, mapOf("display_evidence" to "host_lifecycle_inferred"))
    }

    /**
     * Drops bookkeeping keys before reporting: process ids, elapsed-time stamps, every reconcile_
     * reservation field, and the terminal and pending flags.
     */
    fun stripInternalFields(row: Map<String, Any?>): Map<String, Any?> = row.filterKeys { key ->
        !key.endsWith("_process_id") && !key.endsWith("_elapsed_ms") && !key.startsWith("reconcile_") && key !in listOf("terminal_status", "server_terminal_status", "pending_reported")
    }

    /**
     * The payment observer is replaced on every call, even for null or the same client. The
     * listener is then moved from the previous client to the new one, and the identity check keeps
     * it from being added twice.
     */
    @Synchronized
    fun attachBillingClient(client: GameSyncRepository?) {
        GooglePayManager.paymentObserver = BillingEventHandler(this)
        if (client == null || gameSync === client) return
        gameSync?.listeners?.remove(billingListener)
        gameSync = client
        client.listeners.add(billingListener)
    }

    private fun onBillingStage(orderId: String, stage: String, values: Map<String, Any?>, throwable: Throwable?) {
        recordOrderStage(orderId, stage, throwable, values)
    }

    /**
     * reconcileOrder compares both the user id and the snapshot version, so a new snapshot version
     * for the same user also counts as a different account.
     */
    data class ReconciliationSession(val userId: Long, val version: Long)

    /**
     * Uses the attached client, else TabRegistry.syncRepository. Returns null when there is no
     * snapshot or no user, and null never equals an expected session.
     */
    fun currentAccount(): ReconciliationSession? {
        val snapshot = (gameSync ?: TabRegistry.syncRepository)?.snapshot ?: return null
        val user = snapshot.user ?: return null
        return ReconciliationSession(user.userId, snapshot.version)
    }

    /**
     * Queries the server order status and reports a terminal result, as long as the account
     * that started reconciliation is still current.
     */
    suspend fun reconcileOrder(orderId: String, expected: ReconciliationSession, attempt: Int) {
        // Stops if the account has changed since this round was scheduled.
        if (currentAccount() != expected) return
        // The reservation is checked and claimed under the monitor, so two concurrent rounds for
        // one order cannot both pass.
        synchronized(this) {
            val row = findTraceByOrderId(orderId) ?: return
            val now = SystemClock.elapsedRealtime()
            // Only reservations carrying this process's marker are honoured; those from other
            // processes are overwritten. A reservation made here at elapsed 100000 blocks a round
            // at 130000 (30000 is below 60000) but not one at 170000, which takes the reservation
            // over.
            if (row["reconcile_process"] == reconcileProcessMarker) {
                val startedAt = (row["reconcile_elapsed"] as String?)?.toLongOrNull() ?: 0L
                // A reconcile in this process started less than a minute ago.
                if (now - startedAt < 60_000L) return
            }
            row["reconcile_process"] = reconcileProcessMarker
            row["reconcile_elapsed"] = now.toString()
        }
        val round = mapOf("reconcile_round" to attempt.toString())
        try {
            // withTimeoutOrNull turns a query that runs longer than 15 s into null instead of an
            // exception.
            val result = kotlinx.coroutines.withTimeoutOrNull(15_000L) { MembershipService().queryItems(orderId) }
            // Rechecked after the suspension, so a result that arrives after an account switch is
            // dropped without being recorded.
            if (currentAccount() != expected) return
            if (result == null) {
                recordOrderStage(orderId, "reconciliation_query_timeout", null, round + mapOf("result_unknown" to "true", "error_code" to "CLIENT_ORDER_QUERY_TIMEOUT", "error_msg" to "Read-only order query exceeded 15000ms", "error_source" to "VIPPaymentTrace.reconcileOrder"))
                return
            }
            when (result) {
                is ApiSuccess<*> -> {
                    val response = result.data as GetMembershipOrderStatusRsp
                    // Only statuses 4, 3, 5 and 6 map to an outcome. Any other status is still
                    // recorded as server_reconciliation, but no pay result is reported for it.
                    val outcome = when (response.status) {
                        4 -> "success"
                        3 -> "fail"
                        5 -> "cancel"
                        6 -> "expired"
                        else -> null
                    }
                    recordOrderStage(orderId, "server_reconciliation", null, round + mapOf("server_order_status" to response.status.toString(), "result_source" to "read_only_order_query"))
                    // getOrderInfo re-reads the row, so the report carries the stored product and
                    // channel; it passes null if the row is gone.
                    outcome?.let {
                        VipReportHelper.reportPayResult(
                            payContext = getOrderInfo(orderId),
                            status = it,
                            errorCode = response.failCode,
                            failStage = "order",
                            errorMessage = response.failMsg,
                            resultSource = "VIPPaymentTrace.reconcileOrder",
                        )
                    }
                }

                is ApiError -> recordOrderStage(orderId, "reconciliation_query_failed", null, round + mapOf("result_unknown" to "true") + e5_2.s(result.code.toString(), "VIPPaymentTrace.reconcileOrder", result.message, result.cause))
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of being recorded as a query
            // exception.
            throw e
        } catch (e: Exception) {
            // Failures are recorded only while the same account is still current.
            if (currentAccount() == expected) recordOrderStage(orderId, "reconciliation_query_exception", e, round + mapOf("error_source" to "VIPPaymentTrace.reconcileOrder", "result_unknown" to "true"))
        }
    }

    /**
     * Runs on scope. It drops every row whose pay_stage or current_channel_last_stage is
     * pay_result, rebuilds the map and saves it. Remaining rows that have another process id and
     * no terminal status then get an app_terminated stage, which recordStage saves and reports for
     * each row.
     */
    fun launchPersistence() {
        scope.launch {
            val restored = getTraces().values.mapNotNull { original ->
                val updated = original.toMutableMap()
                if (
                    updated["pay_stage"] != "pay_result" &&
                    updated["current_channel_last_stage"] != "pay_result"
                ) {
                    updated
                } else {
                    null
                }
            }
            // Clearing and re-inserting keeps the surviving rows in their original order.
            getTraces().clear()
            restored.forEach { getTraces()[it["attempt_id"] as String] = it }
            save()
            restored.forEach { row ->
                if (row["process_id"] != Process.myPid().toString() && row["terminal_status"] == null) recordStage(row["attempt_id"] as String, "app_terminated", null, mapOf("billing_response_code" to "PROCESS_TERMINATED", "display_evidence" to "previous_process_had_no_billing_accepted"))
            }
        }
    }

    /** Order ids of traces without a terminal status yet (RetryPollingTask reconciles them; no order id gives null). */
    @Synchronized
    fun unresolvedOrders(): List<String?> =
        getTraces().values.filter { it["terminal_status"] == null }.map { it["order_id"] as String? }

    /**
     * A blank id never matches. Both order_id and original_order_id are checked, and the most
     * recently inserted match wins. Every caller in this object holds the monitor.
     */
    fun findTraceByOrderId(orderId: String): MutableMap<String, Any?>? = getTraces().values.lastOrNull { orderId.isNotBlank() && (it["order_id"] == orderId || it["original_order_id"] == orderId) }

    /**
     * Builds a new LaunchTracker around the row and this process's marker on each call.
     */
    fun timelineOf(record: MutableMap<String, Any?>): LaunchTracker = LaunchTracker(reconcileProcessMarker, record)

    /**
     * Unknown attempt ids are ignored. When an error is given, error fields are built from
     * defaults and merged over values, winning on key clashes. For example, an IOException at
     * stage order_create_end, with no error_code or error_source in values, gives code IOException
     * and source VIPPaymentTrace.order_create_end.
     */
    @Synchronized
    fun recordStage(attemptId: String, stage: String, error: Throwable?, values: Map<String, Any?>) {
        val row = getTraces()[attemptId] ?: return
        val result = if (error == null) {
            emptyMap()
        } else {
            e5_2.s(
                values["error_code"] as String? ?: error.javaClass.simpleName,
                values["error_source"] as String? ?: "VIPPaymentTrace." + stage,
                (values["error_msg"] as String?).orEmpty(),
                error,
            )
        }
        val failure = values + result
        timelineOf(row).recordStage(stage)
        // Only order_create_end writes order_id, and only a non-blank one; this is what lets later
        // order-id lookups find the attempt.
        if (stage == "order_create_end") {
            (values["order_id"] as CharSequence?)?.takeIf { it.isNotBlank() }?.let {
                row["order_id"] = values.getValue("order_id")
            }
        }
        row["last_observed_stage"] = stage
        row["last_observed_time_ms"] = System.currentTimeMillis().toString()
        // An accepted launch also records billing_accepted, the start point for billing_elapsed_ms
        // below.
        if (stage == "billing_launch_result" && values["launch_status"] == "accepted") timelineOf(row).recordStage("billing_accepted")
        // The row is persisted before the stage is reported and logged.
        save()
        // Five stages have their own event names; every other stage is sent as pay_observation.
        val event = when (stage) {
            "order_create_begin" -> "dt_imp/top_up/order_create_begin"
            "order_create_end" -> "dt_imp/top_up/order_create_end"
            "billing_launch_result" -> "dt_imp/top_up/billing_launch_result"
            "external_page_open_result" -> "dt_imp/top_up/external_page_open_result"
            "external_page_open_requested" -> "dt_imp/top_up/external_page_open_requested"
            else -> "dt_imp/top_up/pay_observation"
        }

        // Each duration is added only when the tracker returns a value, so events sent before both
        // endpoints exist leave it out.
        val elapsedParameters = buildMap {
            timelineOf(row).elapsedBetween("order_create_begin", "order_create_end")
                ?.let { put("order_create_cost_ms", it) }
            timelineOf(row).elapsedBetween("billing_accepted", stage)
                ?.let { put("billing_elapsed_ms", it) }
        }
        // Later maps win on key clashes, so pay_stage always names this stage. All values are
        // turned into strings, with null becoming empty.
        VipReportHelper.reportEvent(
            event,
            (stripInternalFields(row) + elapsedParameters + failure + ("pay_stage" to stage))
                .mapValues { it.value?.toString().orEmpty() },
        )
        // Status falls back from launch_status to create_status, and code from error_code to
        // billing_response_code; missing values are logged as empty. Logging failures are
        // swallowed.
        try {
            traceLogger.logFormattedArgs(Log.INFO,
                "payment stage={} attemptId={} orderId={} status={} code={} error_type={} error_msg={} cause_msg={} error_location={} error_source={}",
                *arrayOf(
                    stage, attemptId, row["order_id"] as String? ?: "",
                    failure["launch_status"] as String? ?: failure["create_status"]
                    as String? ?: "",
                    failure["error_code"] as String?
                        ?: failure["billing_response_code"] as String?
                        ?: "",
                    failure["error_type"] as String? ?: "", failure["error_msg"] as String?
                        ?: "", failure["cause_msg"] as String? ?: "",
                    failure["error_location"] as String? ?: "", failure["error_source"] as String?
                        ?: "",
                ),
            )
        } catch (_: Exception) { }
    }

    /**
     * Maps an order id to the attempt of its latest row and records the stage there; unknown
     * orders and rows without an attempt_id are ignored. The monitor is reentrant, so the nested
     * synchronized call does not block.
     */
    @Synchronized
    fun recordOrderStage(orderId: String, stage: String, error: Throwable?, values: Map<String, Any?>) {
        val row = findTraceByOrderId(orderId) ?: return
        recordStage(row["attempt_id"] as String? ?: return, stage, error, values)
    }
}
