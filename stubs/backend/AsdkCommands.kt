// Part of the stand-in for the app's backend servers (see BackendServer.kt): the payment SDK's
// server (its calls come through app.asdk.net.AsdkServer as asdk_<method>, JSON in the SDK's own
// entity form). Init (for the data file's app id only), config, products and pay channels come from
// the data file's asdk section; a login makes an account for each new credential (a guest gets an id
// and a token, and signs in again with them); an order is kept in BackendState.asdk, and a web
// channel's order gets a pay page on this server. Nothing here takes a payment: every order stays
// unpaid (status 1) and no purchase verifies.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object AsdkCommands {
    /** Order status: created, waiting for its payment (3 failed and 4 paid are final). */
    private const val UNPAID = 1
    private const val TYPE_VISITOR = 99

    /** What the SDK's server keeps: accounts by credential, logins by login id, orders by id. */
    class State {
        val accounts = ConcurrentHashMap<String, JsonObject>()
        val logins = ConcurrentHashMap<String, JsonObject>()
        val orders = ConcurrentHashMap<String, JsonObject>()
        val nextUid = AtomicLong(10001)
    }

    fun register(server: BackendServer) {
        server.register("asdk_init_asdk") { call ->
            val sdk = sdk(call)
            if (call.json()["app_id"]?.asString != sdk["app_id"].asString) {
                return@register Answer.json(mapOf("retcode" to 1000, "errmsg" to "app ${call.json()["app_id"]} unknown"))
            }
            Answer.json(mapOf(
                "retcode" to 0, "errmsg" to "",
                "encryption" to sdk["encryption"],
                "hosts" to mapOf("biz" to listOf("http://${call.headers["Host"]}/asdk"), "beacon_report" to emptyList<String>()),
                "package_names" to sdk["package_names"],
                "login_method" to sdk["login_methods"],
            ))
        }
        server.register("asdk_get_pay_list") { call ->
            Answer.json(mapOf("retcode" to 0, "errmsg" to "", "channels" to sdk(call)["pay_channels"]))
        }
        // The SDK's remote config (its full fetch): the data file's, none when it has none.
        server.register("asdk_get_config") { call ->
            Answer.json(mapOf("retcode" to 0, "errmsg" to "", "config" to (sdk(call)["config"] ?: JsonObject()), "timestamp" to System.currentTimeMillis() / 1000))
        }
        // The asked products that the data file has, by id.
        val products = Command { call ->
            val asked = call.json().getAsJsonArray("prod_id").map { it.asString }.toSet()
            val found = sdk(call).getAsJsonArray("products").map { it.asJsonObject }.filter { it["id"].asString in asked }
            Answer.json(mapOf("retcode" to 0, "errmsg" to "", "products" to found.associateBy { it["id"].asString }))
        }
        server.register("asdk_get_product", products)
        server.register("asdk_get_mini_game_product", products)
        // A guest signs in with the id and token it got (or gets new ones); any other credential
        // gets the account made for its id the first time. The login is kept under its login id.
        server.register("asdk_login") { call ->
            val request = call.json()
            val state = call.state.asdk
            val type = request["account_type"].asInt
            val account = if (type == TYPE_VISITOR) {
                state.accounts["guest:" + request["guest_uid"]?.asString]
                    ?.takeIf { it["token"].asString == request["guest_token"]?.asString }
                    ?: newAccount(state, "guest:", "Guest")
            } else {
                val key = "$type:" + request["account_id"].asString
                if (request["account_id"].asString.isBlank() || request["auth_token"].asString.isBlank()) {
                    return@register Answer.json(mapOf("retcode" to 1001, "errmsg" to "no credential"))
                }
                state.accounts.getOrPut(key) { newAccount(state, key, request["account_id"].asString) }
            }
            state.logins[request["ext_data"].asString] = account
            Answer.json(mapOf(
                "retcode" to 0, "errmsg" to "", "token" to account["token"].asString,
                "user" to mapOf("open_id" to account["open_id"].asString, "name" to account["name"].asString),
            ))
        }
        // The result of a login, by its login id.
        server.register("asdk_get_open_info") { call ->
            val account = call.state.asdk.logins[call.json()["request_id"].asString]
                ?: return@register Answer.json(mapOf("retcode" to 1002, "errmsg" to "no login result"))
            Answer.json(mapOf(
                "retcode" to 0, "errmsg" to "",
                "open_info" to mapOf(
                    "open_id" to account["open_id"].asString, "union_id" to account["open_id"].asString, "expires" to 7200,
                    "access_token" to account["token"].asString, "refresh_token" to account["refresh_token"].asString,
                ),
                "user_info" to mapOf("open_id" to account["open_id"].asString, "name" to account["name"].asString),
            ))
        }
        // An order for a product of the data file through one of its pay channels; a web channel
        // (every channel but Google Play's) pays on this server's page.
        server.register("asdk_create_order") { call ->
            val request = call.json()
            val product = sdk(call).getAsJsonArray("products").map { it.asJsonObject }
                .firstOrNull { it["id"].asString == request["prod_id"].asString }
                ?: return@register Answer.json(mapOf("retcode" to 2001, "errmsg" to "product ${request["prod_id"].asString} not found"))
            val channel = sdk(call).getAsJsonArray("pay_channels").map { it.asJsonObject }
                .firstOrNull { it["id"].asLong == request["pay_channel_id"].asLong }
                ?: return@register Answer.json(mapOf("retcode" to 2002, "errmsg" to "pay channel ${request["pay_channel_id"]} not found"))
            val orderId = "a" + UUID.randomUUID().toString().replace("-", "").take(20)
            val web = !channel["class_name"]?.asString.orEmpty().contains("Google")
            val order = JsonObject().apply {
                addProperty("order_id", orderId)
                addProperty("status", UNPAID)
                addProperty("user_id", request["user_id"].asString)
                addProperty("prod_id", product["id"].asString)
                addProperty("prod_name", product["name"].asString)
                addProperty("price", product["price"].asString)
                addProperty("unit", product["unit"].asString)
                addProperty("pay_url", if (web) "http://${call.headers["Host"]}/asdk/asdk_pay?order_id=$orderId" else "")
            }
            call.state.asdk.orders[orderId] = order
            Answer.json(mapOf(
                "retcode" to 0, "errmsg" to "", "order_id" to orderId, "price" to product["price"].asString,
                "pay_url" to order["pay_url"].asString, "prod_id" to product["id"].asString, "pay_order_id" to orderId,
            ))
        }
        server.register("asdk_query_order") { call ->
            val info = JsonArray()
            for (id in call.json().getAsJsonArray("order_id")) {
                val order = call.state.asdk.orders[id.asString] ?: continue
                info.add(JsonObject().apply {
                    addProperty("order_id", order["order_id"].asString)
                    addProperty("status", order["status"].asInt)
                    addProperty("user_id", order["user_id"].asString)
                    addProperty("prod_id", order["prod_id"].asString)
                })
            }
            Answer.json(mapOf("retcode" to 0, "errmsg" to "", "info" to info))
        }
        // Verification of a paid purchase: nothing is paid here, so none verifies.
        server.register("asdk_verify") { call ->
            Answer.json(mapOf("retcode" to 3001, "errmsg" to "order ${call.json()["order_id"].asString} not paid"))
        }
        // A web order's pay page (GET ?order_id=): the order, that it stays unpaid, and the way back
        // to the app (its SDK's callback link, the payment canceled).
        server.register("asdk_pay") { call ->
            val order = call.state.asdk.orders[call.query["order_id"]]
                ?: return@register Answer(404, "text/html; charset=utf-8", "<p>No such order</p>".toByteArray())
            val back = sdk(call).getAsJsonArray("package_names")[0].asString + ".asdkcallback://common?status=canceled"
            val page = "<html><body><h3>${order["prod_name"].asString}</h3><p>Order ${order["order_id"].asString}: " +
                "${order["price"].asString} ${order["unit"].asString}</p><p>Not paid: this server takes no payment.</p>" +
                "<p><a href=\"$back\">Back to the app</a></p></body></html>"
            Answer(200, "text/html; charset=utf-8", page.toByteArray())
        }
    }

    private fun sdk(call: Call): JsonObject = call.state.data.getAsJsonObject("asdk")

    private fun newAccount(state: State, key: String, name: String): JsonObject {
        val uid = state.nextUid.getAndIncrement().toString()
        val account = JsonObject().apply {
            addProperty("open_id", uid)
            addProperty("name", name)
            addProperty("token", UUID.randomUUID().toString().replace("-", ""))
            addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""))
        }
        // A guest is found again by its own id.
        state.accounts[if (key == "guest:") key + uid else key] = account
        return account
    }
}
