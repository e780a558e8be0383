/*
 * Holds one payment order: ids, product, user, price and an optional JSON customData string.
 * getCustomValue reads a typed value from that JSON and falls back to the supplied default.
 * toString, equals and hashCode cover the same seven fields, and toString also prints a fixed null
 * payUrl.
 */
package app.callback

import androidx.core.widget.k
import org.json.JSONObject

class Payment2(
    val orderId: String,
    val channelId: Long,
    val productId: String,
    val channelProductId: String,
    val userId: String,
    val price: String,
    val customData: String?
) {
    /**
     * The default's runtime type picks the accessor, so getCustomValue(0, "n") reads through
     * optInt. customData is parsed on every call, and null customData makes JSONObject("") throw,
     * which the catch turns into def.
     */
    fun <T> getCustomValue(def: T, key: String): T {
        return try {
            val cache = JSONObject(customData ?: "")
            @Suppress("UNCHECKED_CAST")
            (when (def) {
                is String -> cache.optString(key, def as String)
                is Boolean -> cache.optBoolean(key, def as Boolean)
                is Int -> cache.optInt(key, def as Int)
                is Double -> cache.optDouble(key, def as Double)
                else -> null
            } ?: def) as T
        } catch (e: Exception) {
            k.J(false, "Payment.getCustomData", "key={}, msg={}", arrayOf<Any>(key, e.message ?: "", e))
            def
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Payment(")
        sb.append("channelId=").append(channelId)
        sb.append(", orderId=").append(orderId)
        sb.append(", productId=").append(productId)
        sb.append(", channelProductId=").append(channelProductId)
        sb.append(", userId=").append(userId)
        sb.append(", price=").append(price)
        sb.append(", payUrl=null")
        sb.append(", customData=").append(customData)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Payment2 &&
                channelId == other.channelId &&
                orderId == other.orderId &&
                productId == other.productId &&
                channelProductId == other.channelProductId &&
                userId == other.userId &&
                price == other.price &&
                customData == other.customData
    }

    /**
     * Multiplying by 961 (31 * 31) steps past the null payUrl slot. Equal Payment2 values share
     * every hashed field, so they share a hash.
     */
    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = result * 31 + orderId.hashCode()
        result = result * 31 + productId.hashCode()
        result = result * 31 + channelProductId.hashCode()
        result = result * 31 + userId.hashCode()
        result = result * 31 + price.hashCode()
        // the always-null payUrl slot adds only its multiplier
        result = result * 961 + (customData?.hashCode() ?: 0)
        return result
    }
}
