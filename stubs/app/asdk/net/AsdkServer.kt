// Stand-in: the payment SDK's server calls (init, login, open info, config, product, pay list and
// order calls). The SDK seals its requests in the native asdkcore library and sends them to the
// maker's service, neither of which is served here; this stand-in sends each request, as the JSON of
// its entity class, to the server that the setting `obsator.asdk.host` (a system property, read the
// way app.task.ExpTask reads `obsator.api.host`) names, as POST <host>/asdk_<method>, and reads the
// answer as the method's response entity. With no such setting, every call is refused.
package app.asdk.net

import com.renrinex.android.asdk.core.net.entity.CreateOrderRsp
import com.renrinex.android.asdk.core.net.entity.GetConfigRsp
import com.renrinex.android.asdk.core.net.entity.GetOpenInfoRsp
import com.renrinex.android.asdk.core.net.entity.GetPayListRsp
import com.renrinex.android.asdk.core.net.entity.GetProductRsp
import com.renrinex.android.asdk.core.net.entity.LoginRsp
import com.renrinex.android.asdk.core.net.entity.QueryOrderRsp
import com.renrinex.android.asdk.core.net.entity.SDKInitRsp
import com.renrinex.android.asdk.core.net.entity.VerifyRsp
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

object AsdkServer {
    private val json = Json { ignoreUnknownKeys = true }

    /** The answer's entity of each method. */
    private val answers: Map<String, KSerializer<*>> = mapOf(
        "init_asdk" to SDKInitRsp.serializer(),
        "login" to LoginRsp.serializer(),
        "get_open_info" to GetOpenInfoRsp.serializer(),
        "get_config" to GetConfigRsp.serializer(),
        "get_product" to GetProductRsp.serializer(),
        "get_mini_game_product" to GetProductRsp.serializer(),
        "get_pay_list" to GetPayListRsp.serializer(),
        "create_order" to CreateOrderRsp.serializer(),
        "query_order" to QueryOrderRsp.serializer(),
        "verify" to VerifyRsp.serializer(),
    )

    /** Sends the request of [method] and returns the server's answer; a failed call throws. */
    @JvmStatic
    fun call(method: String, request: Any?): Any {
        val host = System.getProperty("obsator.asdk.host") ?: throw IOException("payment SDK server not available: $method")
        val answer = answers[method] ?: throw IOException("payment SDK call unknown: $method")
        val body = if (request == null) "{}" else json.encodeToString(serializer(request.javaClass), request)
        val connection = URL(host.trimEnd('/') + "/asdk_" + method).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray()) }
            if (connection.responseCode != 200) throw IOException("$method: HTTP ${connection.responseCode}")
            val text = connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
            return json.decodeFromString(answer, text)!!
        } finally {
            connection.disconnect()
        }
    }
}
