package app.order

import org.json.JSONException
import org.json.JSONObject

/**
 * Order ids of Google purchases. A purchase recovered from Play carries as its order id the
 * profile id the pay flow attached to it (GooglePayChannel: the ProfileData JSON
 * {"payOrderId": ..., "isDebug": ...}); the server knows the order by that payOrderId.
 */
object OrderIds {
    /**
     * The order id to verify [orderId]'s purchase under: the non-blank payOrderId of a ProfileData
     * JSON id, any other id unchanged ("" for null).
     */
    fun toVerifyOrderId(orderId: String?): String {
        val id = orderId.orEmpty()
        if (!id.trimStart().startsWith("{")) return id
        return try {
            val payOrderId = JSONObject(id).opt("payOrderId")
            if (payOrderId is String && payOrderId.isNotBlank()) payOrderId else id
        } catch (e: JSONException) {
            id
        }
    }
}
