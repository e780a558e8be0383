/*
 * Recovers purchases that the caller passes but the local database lacks. It loads stored rows for
 * purchaseIds, keeps only purchases whose orderId has no row, and queries the server for those
 * orders with timed retries. For each order it then writes a rebuilt row and reports the outcome
 * to PaymentAnalytics. Orders the server does not return, or marks with status 3, are reported and
 * skipped. Afterwards it may resubmit purchases that need verification, then confirms all
 * purchases with reason Retry, unless every server query failed.
 */
package app.dispatch3

import app.billing2.PurchaseRepository
import app.channel.ConfirmReason
import oz.AbstractUntypedDecoder
import app.parcel.PayChannel
import app.pay.reporting.PaymentAnalytics
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.database.SDKDatabase
import com.renrinex.android.asdk.core.database.model.PurchaseEntity
import com.renrinex.android.asdk.core.net.entity.OrderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 订单恢复流程，主动查询已有订单状态。
 */
internal class RecoverPurchasesCoroutine(
    private val purchaseIds: java.util.ArrayList<String>,
    private val purchases: List<Purchase>,
    private val channel: PayChannel
) {
    /**
     * Read on each access and throws when PurchaseRepository has no database, so run fails on its
     * first line before any server query.
     */
    private val database: SDKDatabase
        get() = PurchaseRepository.database
            ?: throw IllegalArgumentException("Failed requirement.")

    suspend fun run(scope: CoroutineScope) {
        val purchaseEntities = database.purchaseDao().listPurchasesByIds(purchaseIds)
        // Keyed by orderId so the check below is a map lookup; if two stored rows share an
        // orderId, the last one wins.
        val purchaseMap = HashMap<String, Purchase>()
        purchaseEntities.forEach {
            purchaseMap[it.orderId] = it.toPurchase()
        }

        // Purchases already stored locally are left alone; only those with no row are recovered.
        val needRecoverPurchases = ArrayList<Purchase>()
        for (purchase in purchases) {
            val dbPurchase = purchaseMap[purchase.orderId]
            if (dbPurchase == null) {
                ASDKManager.logger.info(" MiGlobalPayChannel tryRecoverPurchases:${purchase.orderId}, dbPurchase not found")
                needRecoverPurchases.add(purchase)
            }
        }

        var index = 0
        var throwable: Throwable? = null
        var orderInfoMap: Map<String, OrderInfo>? = null
        val maxTimes = ASDKManager.queryOrderStatusMaxTimes
        // Tries up to maxTimes; when maxTimes is 0 or less, no query is made and the run ends with
        // QueryOrderInfoFailed. An empty recovery list is still sent to the server.
        while (index < maxTimes) {
            try {
                val orderIds = needRecoverPurchases.map { it.orderId }
                orderInfoMap = ASDKManager.batchQueryOrderInfo(orderIds)
                break
            } catch (e: Throwable) {
                throwable = e
                ASDKManager.logger.error("MiGlobalPayChannel query order info failed", e)
            }
            // The wait cycles through the interval list by attempt index. For example, with two
            // intervals, attempts 0, 1 and 2 wait intervals[0], [1] and [0]. A wait also follows
            // the last failed attempt before the loop exits.
            val interval =
                ASDKManager.orderStatusQueryIntervals[index % ASDKManager.orderStatusQueryIntervals.size]
            delay(interval.toLong())
            index++
        }
        // Null only when every attempt threw; a single report for "all" covers every order, and
        // nothing is written or confirmed.
        if (orderInfoMap == null) {
            PaymentAnalytics.reportOrderRecover(
                -1,
                "all",
                "QueryOrderInfoFailed",
                throwable?.message.orEmpty()
            )
            return
        }

        var resubmitNeedVerifyPurchases = false
        needRecoverPurchases.forEach { purchase ->
            val orderInfo = orderInfoMap[purchase.orderId]
            // The server has no record of this order, so no row is rebuilt for it.
            if (orderInfo == null) {
                PaymentAnalytics.reportOrderRecover(
                    -1,
                    purchase.orderId,
                    "OrderLocalOnly",
                    ""
                )
                return@forEach
            }
            // 服务端支付失败
            if (orderInfo.status == 3) {
                // Launched rather than awaited, so the loop goes on without waiting for
                // onServerPayFailed.
                scope.launch {
                    ASDKManager.onServerPayFailed(purchase)
                }
                PaymentAnalytics.reportOrderRecover(
                    -1,
                    purchase.orderId,
                    "SDKPaidButServerPayFailed",
                    ""
                )
                return@forEach
            }

            try {
                // Stays 2 unless the order has verifyStatus 1 and the channel info from the server
                // is missing or not verifyStatus 1. In that case it becomes 1 and flags a resubmit
                // after the loop.
                var purchaseStatus = 2
                if (orderInfo.verifyStatus == 1) {
                    val serverChannelInfo = ASDKManager.getChannelInfoById(channel.getId())
                    if (serverChannelInfo?.verifyStatus == 1) {
                        purchaseStatus = 2
                    } else {
                        purchaseStatus = 1
                        resubmitNeedVerifyPurchases = true
                    }
                }
                val updatePurchase =
                    ASDKManager.fillPurchaseByOrderInfo(purchase, orderInfo, channel.getId())
                // The stored status comes from purchaseStatus, not from updatePurchase; the last
                // field takes the current time.
                database.purchaseDao().insertPurchase(
                    PurchaseEntity(
                        updatePurchase.orderId,
                        updatePurchase.productId,
                        updatePurchase.userId,
                        updatePurchase.price,
                        updatePurchase.token,
                        updatePurchase.channelId,
                        updatePurchase.channelOrderId,
                        updatePurchase.channelExtraData,
                        purchaseStatus,
                        0,
                        updatePurchase.createTime,
                        System.currentTimeMillis()
                    )
                )
                PaymentAnalytics.reportOrderRecover(purchaseStatus, purchase.orderId, "", "")
            } catch (e: Throwable) {
                // A failure for one order is reported with the exception class and message chain,
                // and the loop moves to the next order.
                ASDKManager.logger.error("rebuild order database failed.", e)
                PaymentAnalytics.reportOrderRecover(
                    -1,
                    purchase.orderId,
                    AbstractUntypedDecoder.getExceptionClassName(e),
                    AbstractUntypedDecoder.getMessageChain(e)
                )
            }
        }
        // Set by any order whose verification the channel did not confirm.
        if (resubmitNeedVerifyPurchases) {
            ASDKManager.resubmitNeedVerifyPurchases()
        }
        // Runs once all orders are handled, even when none needed recovery.
        ASDKManager.confirmAllPurchases(ConfirmReason.Retry)
    }
}
