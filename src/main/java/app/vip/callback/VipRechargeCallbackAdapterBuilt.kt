package app.vip.callback

import app.callbacks.CallbackRegistry
import app.vip.AppScopes
import app.vip.PendingOrder
import app.vip.VipReportHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.FunctionReferenceImpl

// One bound function reference per kind; invoke dispatches on it. Built kinds: 9 and 10 (the
// payment-cancel tracker's onRecordsChanged / onCancelled, app.continuation.StateMachineContinuation
// kind 2) and 15 (ContextMenuModifiers).
class VipRechargeCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        9 -> { val orders = p1 as List<PendingOrder>; val array = JSONArray()
            for (order in orders) { val entry = JSONObject(); entry.put("order_id", order.orderId); entry.put("process_id", order.processId); entry.put("fields", JSONObject(order.fields)); array.put(entry) }
            val file = AppScopes.orderFile; val stream = file.value.startWrite()
            // finishWrite runs only after the full write; on any failure the write is abandoned
            // and the exception rethrown.
            try { stream.write(array.toString().toByteArray(Charsets.UTF_8)); file.value.finishWrite(stream) } catch (e: Exception) { AppScopes.orderFile.value.failWrite(stream); throw e }
            Unit }
        10 -> { val map = p1 as Map<String, Any?>; val event = Pair("event_code", "PaymentCancel")
            val source = if (map["cancel_code"] == "abnormal_exit") "VIPPaymentCancelTracker.recover" else "VipRechargeViewModel.startOrderPolling.getMembershipOrderStatus"
            // Right-hand entries win, so event_code and report_source override any keys already in
            // the map.
            VipReportHelper.sendEvent("PaymentCancel", (map + mapOf(event, Pair("report_source", source))).mapValues { it.value?.toString() ?: "" })
            Unit }
        15 -> { (receiver as CallbackRegistry).listeners.add(p1 as (Any?) -> Unit); Unit }
        else -> throw IllegalArgumentException("VipRechargeCallbackAdapter kind $kind")
    }
}
