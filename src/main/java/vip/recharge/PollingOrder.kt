package vip.recharge

data class PollingOrder(private val orderId: String) : PaymentStage {
    fun getOrderId(): String = orderId

    /**
     * Prints only the id, for example Polling(orderId=o1).
     */
    override fun toString(): String = "Polling(orderId=$orderId)"
}
