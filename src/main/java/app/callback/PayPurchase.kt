/*
 * Holds one store purchase with its order, product, user, price and token fields. Channel extra
 * data is parsed once into a JSON cache for getCustomData lookups. copy rebuilds the purchase with
 * another order id, and toString prints a timestamped multi-line summary.
 */
package app.callback

import androidx.core.widget.k
import app.device.DateFormatHolder
import org.json.JSONObject
import java.text.SimpleDateFormat

class PayPurchase(
    val orderId: String?,
    val productId: String,
    val userId: String,
    val price: String,
    val token: String,
    val priceAmountMicros: Long,
    val channelOrderId: String,
    val channelLotNo: Int,
    val state: Int,
    val channelExtraData: String?,
    val createTime: Long
) {
    /**
     * Parsed once at construction; null or empty extra data becomes an empty object, so every
     * lookup then returns "".
     */
    private val customCache = JSONObject(if (channelExtraData.isNullOrEmpty()) "{}" else channelExtraData)
    fun getCustomData(key: String): Any {
        return try {
            // A missing key gives ""; a non-string value comes back in its string form.
            customCache.optString(key, "") ?: ""
        } catch (e: Exception) {
            k.J(false, "PayPurchase.getCustomData", "key={}, msg={}", arrayOf<Any>(key, e.message ?: "", e))
            ""
        }
    }

    /** The same purchase under another order id (a recovered purchase gets the order created for it). */
    fun copy(orderId: String? = this.orderId): PayPurchase = PayPurchase(
        orderId, productId, userId, price, token, priceAmountMicros, channelOrderId, channelLotNo, state,
        channelExtraData, createTime,
    )

    override fun toString(): String {
        val sb = StringBuilder().apply {
            // createTime is taken as epoch milliseconds and formatted by the formatter held in
            // DateFormatHolder.
            append((DateFormatHolder.formatter.get() as SimpleDateFormat).format(createTime))
            append("\norderId:").append(orderId)
            append("\nproductId:").append(productId)
            append(", price:").append(price)
            append("\nuserId:").append(userId)
            append("\ntoken:").append(token)
            append("\nchannelOrderId:").append(channelOrderId)
            append("\nchannelExtraData:").append(channelExtraData)
        }
        return sb.toString()
    }
}
