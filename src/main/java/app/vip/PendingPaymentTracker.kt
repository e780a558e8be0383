/*
 * Keeps the list of pending orders, seeded from the supplier, and cancels them by order id. A
 * cancel removes the record, passes the new list to onRecordsChanged, then gives onCancelled the
 * record's fields plus order_id and cancel_code. An unknown id is only logged.
 */
package app.vip

class PendingPaymentTracker(
    val processId: String,
    initialRecords: () -> List<PendingOrder>,
    val onRecordsChanged: (List<PendingOrder>) -> Unit,
    val onCancelled: (Map<String, Any?>) -> Unit,
) {
    var pendingRecords: List<PendingOrder> = initialRecords()

    fun cancel(orderId: String, cancelCode: String?) {
        val pending = pendingRecords.firstOrNull { it.orderId == orderId }
        if (pending == null) {
            VipReportHelper.logError(
                null,
                "VIPPaymentCancelTracker.cancel",
                "no registered pending record; skipped orderId=$orderId cancel_code=$cancelCode",
            )
            return
        }

        removePending(orderId)
        // The added keys override keys of the same name in the stored fields.
        onCancelled(pending.fields + mapOf("order_id" to orderId, "cancel_code" to cancelCode))
    }

    fun removePending(orderId: String) {
        if (pendingRecords.none { it.orderId == orderId }) {
            return
        }
        pendingRecords.filter { it.orderId != orderId }.also {
            onRecordsChanged(it)
            pendingRecords = it
        }
    }
}
