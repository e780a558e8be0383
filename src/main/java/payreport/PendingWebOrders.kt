package payreport

/**
 * Web-payment orders whose page was handed to the user and whose result is not known yet: order id to
 * the product it buys.
 */
object PendingWebOrders {
    private val orders = LinkedHashMap<String, String>()

    @Synchronized
    fun record(orderId: String, productId: String) {
        orders[orderId] = productId
    }
}
