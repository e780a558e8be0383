/*
 * Order and process ids with their fields, printed as Pending(...).
 */
package app.vip

data class PendingOrder(
    val orderId: String,
    val processId: String,
    val fields: Map<String, Any?>,
) {
    override fun toString(): String =
        "Pending(orderId=$orderId, processId=$processId, fields=$fields)"
}
