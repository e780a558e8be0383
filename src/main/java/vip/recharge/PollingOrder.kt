/*
 * Mode carrying the order id being polled, with a compact Polling(orderId=...) string form.
 */
package vip.recharge

data class PollingOrder(val orderId: String) : Mode {
    override fun toString(): String = "Polling(orderId=$orderId)"
}
