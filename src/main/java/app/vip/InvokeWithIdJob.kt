/*
 * Calls the block with the order id and the callback value. Mode 1 discards the block's result and
 * returns Unit; other modes return that result.
 */
package app.vip

class InvokeWithIdJob(
    private val modeCode: Int,
    private val block: suspend (String, Long?) -> Any?,
    private val orderId: String,
    private val callback: Long?,
) {
    suspend fun run(): Any? = when (modeCode) {
        1 -> {
            block(orderId, callback)
            Unit
        }
        else -> block(orderId, callback)
    }
}
