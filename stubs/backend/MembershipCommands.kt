// Part of the stand-in for the app's backend servers (see BackendServer.kt): the membership
// commands of the main API (app.membership.MembershipService), protobuf requests and answers in the
// app's own nano classes. The plans come from the data file's membership section: the region is the
// one the request's language names (else the default region), and each of its settlements is quoted
// as region-product-channel. An order is kept in BackendState.membershipOrders; a settlement that is
// not paid through Google Play gets a pay page on this server. Nothing here takes a payment: every
// order stays unpaid (status 1), so no account becomes a member and no subscription exists.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.protobuf.nano.MessageNano
import com.obsator.vip.pb.pc_member_svr.nano.CancelMembershipSubscriptionReq
import com.obsator.vip.pb.pc_member_svr.nano.CancelMembershipSubscriptionRsp
import com.obsator.vip.pb.pc_member_svr.nano.CommonReq
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderReq
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusReq
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsReq
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoReq
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoRsp
import com.obsator.vip.pb.pc_member_svr.nano.MemberPayChannel
import com.obsator.vip.pb.pc_member_svr.nano.MemberProduct
import com.obsator.vip.pb.pc_member_svr.nano.SettlementOption
import com.obsator.vip.pb.pc_member_svr.nano.VerifyGoogleSubscriptionReq
import com.obsator.vip.pb.pc_member_svr.nano.VerifyGoogleSubscriptionRsp
import java.net.URLEncoder
import java.util.UUID

object MembershipCommands {
    /** Order status: created and waiting for its payment (4 paid, 5 cancelled, 6 expired are final). */
    const val UNPAID = 1

    private const val LOGIN_REQUIRED = 10001
    private const val QUOTE_NOT_FOUND = 20051
    private const val NO_SUBSCRIPTION = 20052
    private const val NOT_VERIFIED = 20055
    private const val ORDER_NOT_FOUND = 20058

    /** One order: the settlement it was made for, its user and its return link. */
    class Order(
        val orderId: String,
        val userId: Long,
        val idempotencyKey: String,
        val settlement: SettlementOption,
        val channel: MemberPayChannel,
        val product: MemberProduct,
        val returnUrl: String,
        val payUrl: String,
    ) {
        @Volatile
        var status = UNPAID
    }

    private val gson = Gson()

    fun register(server: BackendServer) {
        server.register("obsator_get_membership_purchase_options") { call ->
            val request = MessageNano.mergeFrom(GetMembershipPurchaseOptionsReq(), call.body)
            val rsp = GetMembershipPurchaseOptionsRsp()
            if (!signedIn(call, request.common)) return@register proto(rsp.apply { retcode = LOGIN_REQUIRED; errmsg = "login required" })
            val region = region(call, request.common)
            val offer = offer(call, region)
            rsp.region = region
            rsp.currencySymbol = offer["currency_symbol"].asString
            rsp.products = offer.getAsJsonArray("products").map { gson.fromJson(it, MemberProduct::class.java) }.toTypedArray()
            rsp.settlements = settlements(call, region).toTypedArray()
            val channelIds = rsp.settlements.map { it.payChannelId }.toSet()
            rsp.payChannels = channels(call).filter { it.channelId in channelIds }.toTypedArray()
            rsp.payProductIds = rsp.settlements.filter { it.googleBilling != null }.map { it.payProductId }.distinct().toTypedArray()
            proto(rsp)
        }
        // An order for a quoted settlement; the same idempotency key gives the same order back.
        server.register("obsator_get_create_membership_order") { call ->
            val request = MessageNano.mergeFrom(CreateMembershipOrderReq(), call.body)
            val rsp = CreateMembershipOrderRsp()
            if (!signedIn(call, request.common)) return@register proto(rsp.apply { retcode = LOGIN_REQUIRED; errmsg = "login required" })
            val userId = request.common.userId
            val orders = call.state.membershipOrders
            val order = orders.values.firstOrNull { it.userId == userId && it.idempotencyKey == request.idempotencyKey && it.idempotencyKey.isNotEmpty() }
                ?: run {
                    val region = request.quoteId.substringBefore('-')
                    val settlement = settlements(call, region).firstOrNull { it.quoteId == request.quoteId }
                        ?: return@register proto(rsp.apply { retcode = QUOTE_NOT_FOUND; errmsg = "quote ${request.quoteId} not found" })
                    val orderId = "m" + UUID.randomUUID().toString().replace("-", "").take(20)
                    val product = offer(call, region).getAsJsonArray("products")
                        .map { gson.fromJson(it, MemberProduct::class.java) }.first { it.productId == settlement.productId }
                    // A settlement outside Google Play is paid on a web page; here that page is this server's.
                    val payUrl = if (settlement.googleBilling != null) "" else
                        "http://${call.headers["Host"]}/v3/membership_pay?order_id=$orderId"
                    Order(orderId, userId, request.idempotencyKey, settlement,
                        channels(call).first { it.channelId == settlement.payChannelId }, product, request.returnUrl, payUrl)
                        .also { orders[orderId] = it }
                }
            rsp.orderId = order.orderId
            rsp.amount = order.settlement.payAmount
            rsp.currencyCode = order.settlement.currencyCode
            rsp.payType = order.settlement.payType
            rsp.payUrl = order.payUrl
            rsp.payChannelId = order.settlement.payChannelId
            rsp.payProductId = order.settlement.payProductId
            rsp.googleBilling = order.settlement.googleBilling
            proto(rsp)
        }
        server.register("obsator_get_membership_order_status") { call ->
            val request = MessageNano.mergeFrom(GetMembershipOrderStatusReq(), call.body)
            val rsp = GetMembershipOrderStatusRsp()
            if (!signedIn(call, request.common)) return@register proto(rsp.apply { retcode = LOGIN_REQUIRED; errmsg = "login required" })
            val order = call.state.membershipOrders[request.orderId]?.takeIf { it.userId == request.common.userId }
                ?: return@register proto(rsp.apply { retcode = ORDER_NOT_FOUND; errmsg = "order ${request.orderId} not found" })
            rsp.status = order.status
            rsp.payType = order.settlement.payType
            rsp.amount = order.settlement.payAmount
            rsp.currencyCode = order.settlement.currencyCode
            rsp.payMethod = order.channel.payMethod
            proto(rsp)
        }
        // The account's subscription: one that a paid auto-renew order started. Nothing is paid
        // here, so there is none.
        server.register("obsator_get_subscription_info") { call ->
            val request = MessageNano.mergeFrom(GetSubscriptionInfoReq(), call.body)
            val rsp = GetSubscriptionInfoRsp()
            if (!signedIn(call, request.common)) return@register proto(rsp.apply { retcode = LOGIN_REQUIRED; errmsg = "login required" })
            rsp.hasSubscription = false
            proto(rsp)
        }
        // A Google Play purchase is verified against Play; this server has no Play purchase to
        // verify (the billing stand-in never completes one), so it refuses every verification.
        server.register("obsator_verify_google_subscription") { call ->
            val request = MessageNano.mergeFrom(VerifyGoogleSubscriptionReq(), call.body)
            val rsp = VerifyGoogleSubscriptionRsp()
            if (!signedIn(call, request.common)) return@register proto(rsp.apply { retcode = LOGIN_REQUIRED; errmsg = "login required" })
            rsp.retcode = NOT_VERIFIED
            rsp.errmsg = "purchase of order ${request.orderId} not verified: no payment"
            rsp.orderId = request.orderId
            proto(rsp)
        }
        server.register("obsator_cancel_membership_subscription") { call ->
            val request = MessageNano.mergeFrom(CancelMembershipSubscriptionReq(), call.body)
            val rsp = CancelMembershipSubscriptionRsp()
            if (!signedIn(call, request.common)) return@register proto(rsp.apply { retcode = LOGIN_REQUIRED; errmsg = "login required" })
            rsp.retcode = NO_SUBSCRIPTION
            rsp.errmsg = "no subscription ${request.subscriptionId}"
            proto(rsp)
        }
        // The web pay page of an order (GET ?order_id=): what it is for and that it stays unpaid,
        // with the order's return link.
        server.register("membership_pay") { call ->
            val order = call.state.membershipOrders[call.query["order_id"]]
                ?: return@register Answer(404, "text/html; charset=utf-8", "<p>No such order</p>".toByteArray())
            val page = "<html><body><h3>${order.product.name}</h3><p>Order ${order.orderId}: " +
                "${order.settlement.payAmount} ${order.settlement.currencyCode} by ${order.channel.name}</p>" +
                "<p>Not paid: this server takes no payment.</p>" +
                "<a href=\"${order.returnUrl}&order_id=${URLEncoder.encode(order.orderId, "UTF-8")}\">Back</a></body></html>"
            Answer(200, "text/html; charset=utf-8", page.toByteArray())
        }
    }

    /** A request from a signed-in user: a token the account server issued for its user id. */
    private fun signedIn(call: Call, common: CommonReq?): Boolean =
        common != null && call.state.tokens[common.token]?.userId == common.userId

    private fun membership(call: Call): JsonObject = call.state.data.getAsJsonObject("membership")

    /** The region of the request's language ("ru-RU" -> "ru"), else the default region. */
    private fun region(call: Call, common: CommonReq): String {
        val language = common.language.substringBefore('-').substringBefore('_').lowercase()
        return membership(call).getAsJsonObject("regions")[language]?.asString ?: membership(call)["default_region"].asString
    }

    private fun offer(call: Call, region: String): JsonObject = membership(call).getAsJsonObject("offers").getAsJsonObject(region)

    private fun channels(call: Call): List<MemberPayChannel> =
        membership(call).getAsJsonArray("pay_channels").map { gson.fromJson(it, MemberPayChannel::class.java) }

    /** The region's settlements, each quoted as region-product-channel. */
    private fun settlements(call: Call, region: String): List<SettlementOption> =
        membership(call).getAsJsonObject("offers").getAsJsonObject(region)?.getAsJsonArray("settlements")?.map {
            gson.fromJson(it, SettlementOption::class.java).apply { quoteId = "$region-$productId-$payChannelId" }
        }.orEmpty()

    private fun proto(message: MessageNano) = Answer(200, "application/x-protobuf", MessageNano.toByteArray(message))
}
