/*
 * Builds an insertion-ordered parameter map for each payment, purchase, verification,
 * order-recovery and catalog event and passes it to DeviceInfoReporter.reportEvent under a fixed
 * event name. Most methods call putErrorInfo first, so error keys come before the event fields.
 * The init block runs on first access to the object: it registers lifecycle listeners and starts
 * background startup work before any event is reported.
 */
package app.pay.reporting

import analytics.DeviceInfoReporter
import app.asdk.net.AppLifecycleManager
import app.channel.ConfirmReason
import app.dispatch3.StartupTasks
import app.tracking.putErrorInfo
import com.renrinex.android.asdk.base.ASDKNetworkException
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.core.net.entity.GetPayListRsp
import com.renrinex.android.asdk.core.net.entity.GetProductRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PaymentAnalytics {
    /**
     * Epoch seconds, captured once when the object is initialized.
     */
    val startTimeSeconds: Long = System.currentTimeMillis() / 1000

    /**
     * Read from Java before an event is reported, which sets this object (and its foreground /
     * background listeners) up first.
     */
    @JvmField
    val DEFAULT_FLAG: Int = 0

    /**
     * Runs once, on first access from Kotlin or Java, and logs each list's size before adding to
     * it.
     */
    init {
        // Register the foreground/background listeners, each only once
        val inListener = BackgroundListener(0)
        val logger = AppLifecycleManager.log
        val inListeners = AppLifecycleManager.foregroundListeners
        logger.info("addInListener callback len: {}. addIsBackgroundListen {}", inListeners.size, inListener)
        // contains compares with equals, so a newly built listener counts as present only if
        // BackgroundListener's equals matches by value.
        if (!inListeners.contains(inListener)) {
            inListeners.add(inListener)
        }
        val outListener = BackgroundListener(1)
        val outListeners = AppLifecycleManager.backgroundListeners
        logger.info("addOutListener callback len: {}. addIsBackgroundListen {}", outListeners.size, outListener)
        if (!outListeners.contains(outListener)) {
            outListeners.add(outListener)
        }
        // Fire-and-forget on the IO dispatcher. init returns without waiting for
        // StartupTasks(3).run(), and the new scope is not kept, so nothing here can cancel or
        // await it.
        CoroutineScope(Dispatchers.IO).launch { StartupTasks(3).run() }
    }
    /**
     * error_msg is put in apply after the map is built, so it is always the last key.
     * recovered_status stays an Int.
     */
    fun reportOrderRecover(recoveredStatus: Int, orderId: String, returnCode: String, errMsg: String) {
        val params = linkedMapOf<String, Any?>(
            "order_id"          to orderId,
            "return_code"       to returnCode,
            "recovered_status"  to recoveredStatus,
        ).apply { put("error_msg", errMsg) }
        DeviceInfoReporter.reportEvent("order_recover", params)
    }
    /**
     * source is reported as its enum constant name.
     */
    fun reportConfirmPurchaseResult(purchase: Purchase, source: ConfirmReason, error: Throwable?) {
        val params = linkedMapOf<String, Any?>()
        params.putErrorInfo(error)
        params.put("order_id",       purchase.orderId)
        params.put("source",         source.name)
        params.put("product_id",     purchase.productId)
        params.put("pay_channel_id", purchase.channelId)
        DeviceInfoReporter.reportEvent("sdk_confirm_purchase_result", params)
    }
    fun reportGetPayChannelList(rsp: GetPayListRsp?, error: Throwable?) {
        val params = linkedMapOf<String, Any?>()
        params.putErrorInfo(error)
        // This is 0 both when rsp is null and when it has no channel list.
        params.put("channels_size", rsp?.channels?.size ?: 0)
        // Both list keys appear only for a non-null response, and a null or empty channel list
        // gives empty strings for both. Example: channels with class names A and B and ids 1 and 2
        // give "[A, B]" and "[1, 2]".
        if (rsp != null) {
            val appContext = AppContextHolder.application
            val channels = rsp.channels
            var classNameListStr = ""
            if (channels != null && channels.isNotEmpty()) {
                val classNameList = mutableListOf<String>().apply {
                    for (channel in channels) {
                        add(channel.className)
                    }
                }
                classNameListStr = classNameList.toString()
            }
            params.put("pay_channel_class_name_list", classNameListStr)

            val appContext2 = AppContextHolder.application
            val channels2 = rsp.channels
            var channelIdListStr = ""
            if (channels2 != null && channels2.isNotEmpty()) {
                val channelIdList = mutableListOf<Long>().apply {
                    for (channel in channels2) {
                        add(channel.id)
                    }
                }
                channelIdListStr = channelIdList.toString()
            }
            params.put("pay_channel_channel_id_list", channelIdListStr)
        }
        DeviceInfoReporter.reportEvent("get_pay_channel_list", params)
    }
    fun reportPaymentResult(orderId: String, productId: String, payChannelId: String?, error: Throwable?) {
        val params = linkedMapOf<String, Any?>()
        params.putErrorInfo(error)
        params.put("order_id",       orderId)
        params.put("product_id",     productId)
        // A null payChannelId is stored as a null value, not left out.
        params.put("pay_channel_id", payChannelId)
        DeviceInfoReporter.reportEvent("payment_result", params)
    }
    /**
     * With the defaults, error is null and unconfirmed_order_list is still sent, as an empty
     * string.
     */
    fun reportPurchaseResult(orderId: String, productId: String, payChannelId: String, error: Throwable? = null, unconfirmedOrders: String = "") {
        val params = linkedMapOf<String, Any?>()
        params.putErrorInfo(error)
        params.put("order_id",              orderId)
        params.put("product_id",            productId)
        params.put("pay_channel_id",        payChannelId)
        params.put("unconfirmed_order_list", unconfirmedOrders)
        DeviceInfoReporter.reportEvent("purchase_result", params)
    }
    fun reportVerifyResult(
        orderId: String,
        productId: String,
        source: ConfirmReason,
        payChannelId: String?,
        payStatus: Int?,
        error: ASDKNetworkException?
    ) {
        val params = linkedMapOf<String, Any?>()
        params.putErrorInfo(error)
        params.put("order_id",       orderId)
        params.put("product_id",     productId)
        params.put("source",         source.name)
        params.put("pay_channel_id", payChannelId)
        // A null status becomes an empty string, so pay_status is always present as either an Int
        // or "".
        params.put("pay_status",     payStatus ?: "")
        DeviceInfoReporter.reportEvent("verify_result", params)
    }
    fun reportGetProducts(ids: List<String>, rsp: GetProductRsp?, error: Throwable?) {
        val params = linkedMapOf<String, Any?>()
        params.putErrorInfo(error)
        // The list's toString, e.g. ids a and b give "[a, b]".
        params.put("request_list", ids.toString())
        // result_size and result_products_list appear only for a non-empty product map. The list
        // holds each entry value's id in the map's iteration order.
        if (rsp?.products != null && rsp.products.isNotEmpty()) {
            params.put("result_size", rsp.products.size)
            val productIds = rsp.products.map { it.value.id }.toString()
            params.put("result_products_list", productIds)
        }
        DeviceInfoReporter.reportEvent("get_products", params)
    }
}
