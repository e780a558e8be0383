/*
 * Connects the SDK's payment-channel interface to Google Play Billing. init checks for the billing
 * permission and the Play Store, then builds a BillingClient whose purchase listener routes
 * results into handlePurchases or failPayment. pay keeps the request in mutable per-payment
 * fields, starts a launch timeout, looks up the product details and opens the billing flow. Every
 * result path clears those fields, so only one payment at a time is tracked. confirmPurchase,
 * checkPurchasesNeedRecover and onActivityResume query or consume purchases separately, and pay
 * and recovery need init to have run and serviceConnected to be true.
 */
package com.renrinex.android.asdk.channel.google

import analytics.DeviceInfoReporter
import app.annotations.DelegateHandler
import app.coroutines.ProfileData
import app.bridge.HandlerHolder
import logging.LogManager
import app.parcel.ChannelInitParams
import app.parcel.PayChannel
import app.parcel.PayListener
import app.channel.ConfigParser
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.renrinex.android.asdk.base.ASDKException
import com.renrinex.android.asdk.base.ASDKPublic
import com.renrinex.android.asdk.base.ChannelInitializeException
import com.renrinex.android.asdk.base.PayFailedException
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.base.PaymentCanceledException
import com.renrinex.android.asdk.base.PaymentChannelInternalError
import com.renrinex.android.asdk.base.ProductNotFoundException
import com.renrinex.android.asdk.base.PurchaseConfirmListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.log.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Google Pay 渠道实现
 * 基于 Google Play Billing Library 实现支付功能
 */
class GooglePayChannel : PayChannel, ASDKPublic {
    /**
     * Internal, not private, so other code in the same module can log under this channel's tag.
     */
    internal val logger = LoggerFactory.getLogger("GooglePayChannel")
    /**
     * Stays 0 until init assigns the business id; it is copied into every error and purchase this
     * channel reports.
     */
    private var channelId: Long = 0
    /**
     * Stays null until init builds it; pay and confirmPurchase report "channel not initialized"
     * while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Per-payment listener, set by pay and set back to null by handlePurchases and failPayment, so
     * each payment gets at most one callback through it.
     */
    private var payListener: PayListener? = null
    /**
     * Source of the SDK order, product, user and price fields that handlePurchases copies into the
     * success result.
     */
    private var currentPayment: Payment? = null
    /**
     * Set only from an Activity context; onActivityResume compares against it and
     * onPayLaunchTimeout treats null as "not launched".
     */
    private var payActivity: Activity? = null
    /**
     * Runnable posted on the main handler by pay; it is set to null when it fires, and
     * handlePurchases also removes it from the handler.
     */
    private var timeoutTask: Runnable? = null
    /**
     * Public and mutable so the connection callback can set it; pay and checkPurchasesNeedRecover
     * stop early while it is false.
     */
    var serviceConnected: Boolean = false
    /**
     * Empty means no payment is in flight; onActivityResume and checkPendingPayment do nothing
     * while it is empty.
     */
    private var pendingOrderId: String = ""  // 跟踪待处理的订单ID
    /**
     * Start time of the current pay call, used to compute cost_time in the timeout report.
     */
    private var payStartTime: Long = 0L  // 记录支付启动时间
    /**
     * Raised by one on every pay call under synchronized(this); the query callback compares its
     * own value against it to drop stale results.
     */
    private var payCounter = 0

    companion object {
        /**
         * 支付超时时间（毫秒）
         */
        private const val PAY_LAUNCH_TIMEOUT_MS = 10000L  // 10秒
    }
    
    override fun getId(): Long {
        return this.channelId
    }

    /**
     * The business id is stored before validation, so getId returns it even when
     * validateEnvironment throws ChannelInitializeException. In that case no client is built and
     * billingClient keeps its earlier value.
     */
    override fun init(
        businessId: Long,
        context: Context,
        params: ChannelInitParams
    ) {
        this.channelId = businessId
        logger.info("Initializing Google Pay channel with id: $businessId")

        // 验证环境和权限
        validateEnvironment(context)

        // 初始化 BillingClient
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .enableAutoServiceReconnection()
            .build()

        // 连接到 Google Play
        billingClient?.startConnection(DelegateHandler(this))

    }

    /**
     * Runs two checks in order, permission and then store. Any unexpected exception during a check
     * counts as a failed check, so it raises ChannelInitializeException instead of passing.
     */
    private fun validateEnvironment(context: Context) {
        // 检查 BILLING 权限
        val hasPermission = try {
            // Asks the package manager whether this app holds the Play billing permission,
            // comparing the answer to PERMISSION_GRANTED.
            val granted = context.packageManager.checkPermission(
                "com.android.vending.BILLING",
                context.packageName
            ) == PackageManager.PERMISSION_GRANTED

            LogManager.debug("GooglePayValidator", "Billing权限可用性: $granted")
            granted
        } catch (e: Exception) {
            LogManager.error(e, "GooglePayValidator", "检查Billing权限时发生异常")
            false
        }

        if (!hasPermission) {
            val errorMsg = "Billing permission not available"
            logger.error(errorMsg)
            throw ChannelInitializeException(errorMsg, null)
        }

        // 检查 Google Play 商店是否已安装
        val storeInstalled = try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means the Play Store is installed.
            context.packageManager.getPackageInfo("com.android.vending", 0)
            LogManager.debug("GooglePayValidator", "Google Play商店已安装")
            true
        } catch (e: PackageManager.NameNotFoundException) {
            LogManager.warn("GooglePayValidator", "Google Play商店未安装")
            false
        } catch (e: Exception) {
            LogManager.error(e, "GooglePayValidator", "检查Google Play商店时发生异常")
            false
        }

        if (!storeInstalled) {
            val errorMsg = "Google Play Store not installed"
            logger.error(errorMsg)
            throw ChannelInitializeException(errorMsg, null)
        }

        logger.info("Google Pay validation passed successfully")
    }

    /**
     * Flow: the request is stored, the client and connection are checked, the timeout is posted,
     * then product details are queried asynchronously. The billing flow starts inside that
     * callback, and the final result comes later through purchasesUpdatedListener.
     */
    override fun pay(
        context: Context,
        payment: Payment,
        listener: PayListener
    ) {
        logger.info("google-pay: " + "productId:${payment.productId}, channelProductId:${payment.channelProductId}")
        
        // 保存订单ID和支付信息
        this.pendingOrderId = payment.orderId
        // The listener and payment are stored before the client checks, so the asynchronous
        // callbacks and failPayment can find them.
        this.payListener = listener
        this.currentPayment = payment
        // Captures this call's sequence number. Example: if pay runs twice quickly, the calls get
        // 1 and 2, and when the first query returns, 1 != 2, so that callback is dropped.
        val payCount = synchronized(this) { ++this.payCounter }
        
        val client = billingClient
        logger.info("google-pay: " + "billingClient:${client}")
        // No client means init never ran; the failure goes straight to the caller's listener and
        // no timeout is posted.
        if (client == null) {
            listener.onFailure(
                PaymentChannelInternalError(
                    channelId,
                    IllegalStateException("channel not initialized")
                )
            )
            this.pendingOrderId = ""
            return
        }

        logger.info("google-pay: " + "isServiceConnected:${this.serviceConnected}")
        // No connection yet means no query is attempted; pendingOrderId is reset so a later resume
        // does not look for this order.
        if (!this.serviceConnected) {
            listener.onFailure(
                PaymentChannelInternalError(
                    channelId,
                    IllegalStateException("billing service not connected")
                )
            )
            this.pendingOrderId = ""
            return
        }
        
        // 记录支付启动时间
        payStartTime = System.currentTimeMillis()
        
        // 保存Activity引用
        this.payActivity = context as? Activity
        
        // 设置支付启动超时
        timeoutTask = Runnable { onPayLaunchTimeout() }
        // If the flow has not been recorded as launched when this fires, onPayLaunchTimeout
        // reports the launch as failed.
        HandlerHolder.mainHandler().postDelayed(timeoutTask!!, PAY_LAUNCH_TIMEOUT_MS)
        
        // 查询产品详情
        val productId = payment.channelProductId
        
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

        logger.info("google-pay: " + "startQuery--")
        // The callback may run after a newer pay call, which is why the sequence check below comes
        // before any state is read.
        client.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            logger.info("google-pay: query--end:$payCount, payCounter:${this.payCounter}")
            // 检查是否是当前支付的回调
            val isStale = synchronized(this) { payCount != this.payCounter }
            if (isStale) {
                logger.info("google-pay: " + "query--end---fail---return--")
                return@queryProductDetailsAsync
            }
            
            logger.info("google-pay: " + "query--end-----result:${billingResult.responseCode}")
            // Only an OK query result goes on to product matching; any other code fails the
            // payment with the library's debug message.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // 打印所有返回的产品
                logger.info("google-pay size: {}", productDetailsList.productDetailsList.size)
                productDetailsList.productDetailsList.forEach { detail ->
                    logger.info("google-pay productDetail: {}, name: {}", detail.productId, detail.name)
                }
                
                // Matches on channelProductId. An empty or non-matching list gives null, which
                // leads to ProductNotFoundException carrying the SDK productId.
                val productDetails = productDetailsList
                    .productDetailsList
                    .find { it.productId == payment.channelProductId }
                logger.info("google-pay: " + "query--productDetails:${productDetails}")
                
                if (productDetails != null) {
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )

                    logger.info("google-pay: " + "start launch dialog.")
                    //传入 userId 和 ProfileId 给Google
                    val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(payment.userId)
                    logger.info("start generate ProfileIdStr")
                    // payOrderId is read from the payment's customData JSON. Example:
                    // {"payOrderId":"A1"} gives "A1". A null customData becomes "", which
                    // JSONObject rejects, and that exception, like a missing key, is caught and
                    // leaves "".
                    val payOrderId: String = try {
                        val customDataJson = JSONObject(payment.customData ?: "")
                        customDataJson.getString("payOrderId")
                    } catch (e: Exception) {
                        logger.debug("取 payOrderId 异常: ${e.message}")
                        ""
                    }
                    val profileData = ProfileData(payOrderId, ASDKManager.isDebug())
                    val jsonCodec = ConfigParser.json
                    val ProfileIdStr = jsonCodec.encodeToString(ProfileData.serializer(), profileData)
                    logger.info("ProfileIdStr: $ProfileIdStr")

                    billingFlowParamsBuilder.setObfuscatedProfileId(ProfileIdStr)


                    // 构建并启动支付流程
                    val billingFlowParams = billingFlowParamsBuilder.build()
                    logger.info("google-pay: " + "start----launchBillingFlow:${billingFlowParams}")
                    // The billing flow needs an Activity; a context that is not an Activity throws
                    // ClassCastException at this cast, inside the query callback.
                    val launchResult = client.launchBillingFlow(
                        context as Activity,  // 注意：这里需要传入 Activity
                        billingFlowParams
                    )

                    // A non-OK launch result fails the payment at once instead of waiting for the
                    // timeout.
                    if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        val errorMessage = "Launch billing flow failed: ${launchResult.debugMessage}"
                        logger.error(errorMessage)
                        // 立即回调失败
                        failPayment(PayFailedException(errorMessage))
                    } else {
                        // 成功启动，保存Activity引用用于后续检查
                        payActivity = context
                        // payActivity is set again here on a successful launch, so the timeout
                        // sees a non-null Activity and only logs success.
                        logger.debug("Billing flow launched successfully")
                    }
                } else {
                    val errorMessage = "Product not found: ${payment.productId}"
                    logger.info("google-pay: " + "query--fail--2:${errorMessage}")
                    logger.error(errorMessage)
                    // 立即回调失败
                    failPayment(ProductNotFoundException(payment.productId))
                }
            } else {
                val errorMessage = "Query product details failed: ${billingResult.debugMessage}"
                logger.info("google-pay: " + "query--fail:${errorMessage}")
                logger.error(errorMessage)
                // 立即回调失败
                failPayment(PayFailedException(errorMessage))
            }
        }
    }

    // 支付页面未在超时时间内拉起时上报并回调失败
    private fun onPayLaunchTimeout() {
        // Clearing the field first marks the task as spent, so handlePurchases will not try to
        // remove it later.
        timeoutTask = null
        // payActivity is null when pay got no Activity or when a result already cleared it. In
        // that case the event is reported with return_code "1" and the elapsed time, then
        // failPayment runs, which calls back only if a listener is still set.
        if (payActivity == null) {
            logger.debug("pay start failed - timeout")
            DeviceInfoReporter.reportEvent(
                "channel_pay_page_launch_result",
                hashMapOf<String, Any?>(
                    "return_code" to "1",
                    "pay_channel_id" to getId(),
                    "cost_time" to System.currentTimeMillis() - payStartTime
                )
            )
            failPayment(PayFailedException("Google Pay launch timeout"))
            return
        }
        logger.debug("pay start succeed")
    }

    /**
     * Reads purchaseToken and optional isAcknowledged from the purchase's channelExtraData JSON.
     * An acknowledged purchase succeeds without contacting Play; otherwise the token is consumed
     * with the suspending consumePurchase on IO, and the listener is always called back on Main.
     */
    override fun confirmPurchase(
        purchase: com.renrinex.android.asdk.base.Purchase,
        listener: PurchaseConfirmListener
    ) {
        // A null client fails synchronously on the caller's thread, before any coroutine starts.
        val client = billingClient
        if (client == null) {
            listener.onFailed(
                PaymentChannelInternalError(
                    this.channelId,
                    IllegalStateException("channel not initialized")
                )
            )
        } else {
            // 使用协程处理后台操作
            CoroutineScope(Dispatchers.IO).launch {
                // Bad JSON or a missing purchaseToken key throws here and is reported through the
                // catch block as PaymentChannelInternalError.
                try {
                    logger.debug("Starting purchase confirmation for order: ${purchase.orderId}")

                    val channelDataStr = purchase.channelExtraData
                    val channelDataJSon = JSONObject(channelDataStr)
                    // Despite its name, this variable holds the purchaseToken value from the extra
                    // data and becomes the consume token.
                    val developerPayload = channelDataJSon.getString("purchaseToken")

                    // 如果已经确认，直接返回成功
                    if (channelDataJSon.has("isAcknowledged") && channelDataJSon.getBoolean("isAcknowledged")) {
                        // isAcknowledged must be present and true; a missing key falls through to
                        // consumption.
                        logger.debug("Order ${purchase.orderId} already acknowledged")
                        withContext(Dispatchers.Main) {
                            listener.onSucceed(purchase.orderId)
                        }
                        return@launch
                    }

                    // 构建 ConsumeParams
                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(developerPayload)
                        .build()

                    // Only the first 20 characters of the token are logged.
                    logger.debug("Consuming purchase token: ${developerPayload.take(20)}...")

                    // 执行消耗操作
                    val consumeResult = client.consumePurchase(consumeParams)

                    // Only OK counts as success; every other response code is wrapped with its
                    // code and debug message.
                    if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        logger.debug("Purchase consumed successfully for order: ${purchase.orderId}")

                        // 回调主线程
                        withContext(Dispatchers.Main) {
                            listener.onSucceed(purchase.orderId)
                        }
                    } else {
                        // 消耗失败
                        val errorCode = consumeResult.billingResult.responseCode
                        val errorMessage = consumeResult.billingResult.debugMessage

                        logger.error("Failed to consume purchase: code=$errorCode, message=$errorMessage")

                        withContext(Dispatchers.Main) {
                            listener.onFailed(
                                PaymentChannelInternalError(
                                    channelId,
                                    IllegalStateException("消耗失败: $errorMessage (code: $errorCode)")
                                )
                            )
                        }
                    }

                } catch (e: Exception) {
                    // Covers any exception from parsing or consuming; it is wrapped in
                    // IllegalStateException inside PaymentChannelInternalError.
                    logger.error("Exception during purchase confirmation", e)
                    withContext(Dispatchers.Main) {
                        listener.onFailed(
                            PaymentChannelInternalError(
                                channelId,
                                IllegalStateException(e)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes a Play Purchase and only logs its order id.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        logger.debug("Acknowledging purchase: ${purchase.orderId}")
    }

    /**
     * Starts the consume on an IO coroutine and returns immediately; the result is only logged,
     * and with a null billingClient both the result and the logged code are null.
     */
    private fun consumePurchase(purchase: Purchase) {
        logger.debug("Consuming purchase: ${purchase.orderId}")
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        CoroutineScope(Dispatchers.IO).launch {
            val consumeResult = billingClient?.consumePurchase(consumeParams)
            logger.debug("Consume result for ${purchase.orderId}: ${consumeResult?.billingResult?.responseCode}")
        }
    }

    /**
     * Queries every in-app purchase Play holds for the user and passes the unacknowledged ones to
     * ASDKManager for recovery. It returns without a query while the service is disconnected or
     * the client is null.
     */
    override fun checkPurchasesNeedRecover() {
        logger.debug("Checking for purchases that need recovery")
        
        if (!serviceConnected) {
            logger.warn("Billing service not connected, cannot check purchases")
            return
        }

        // 查询所有未处理的购买
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        // Reached only after the connection check, so a null client here returns silently.
        val client = billingClient ?: return
        client.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                logger.error("Query purchases failed: ${billingResult.debugMessage}")
                return@queryPurchasesAsync
            }

            // A failed query above is only logged; recovery is simply skipped for this round.
            logger.debug("Found ${purchases.size} purchases")
            // 只恢复尚未确认的购买
            val unacknowledged = purchases.filter { !it.isAcknowledged }
            if (unacknowledged.isNotEmpty()) {
                // Recovered purchases lack the SDK order's product, user and price, so those
                // fields are empty strings, the order id is Play's orderId, and the status
                // argument is 0, compared with 1 in handlePurchases.
                val recoverPurchases = unacknowledged.map { purchase ->
                    val channelExtraData = JSONObject()
                    logger.debug("channelExtraData:===> $channelExtraData channelExtraData")
                    channelExtraData.put("orderId", purchase.orderId)
                    channelExtraData.put("productId", purchase.products.first())
                    channelExtraData.put("purchaseToken", purchase.signature)
                    channelExtraData.put("originalJson", purchase.originalJson)
                    com.renrinex.android.asdk.base.Purchase(
                        purchase.orderId ?: "",
                        "",
                        "",
                        "",
                        purchase.signature,
                        getId(),
                        purchase.orderId ?: "",
                        0,
                        channelExtraData = channelExtraData.toString(),
                        createTime = System.currentTimeMillis()
                    )
                }
                // Called from the query callback, and only when at least one unacknowledged
                // purchase exists.
                ASDKManager.tryRecoverPurchases(this, recoverPurchases)
            }
        }
    }

    /**
     * Returning to the Activity that started the flow triggers a purchase query, which covers
     * results that may not have reached purchasesUpdatedListener.
     */
    override fun onActivityResume(activity: Activity) {
        logger.debug("Activity resumed: ${activity.javaClass.simpleName}")

        // Compares identity with the stored Activity; any other Activity, or no pending order, is
        // ignored.
        if (payActivity != activity || pendingOrderId.isEmpty()) {
            return
        }

        logger.debug("User returned from payment flow")

        // 检查支付状态
        checkPendingPayment()
    }

    /**
     * Leaving the app is not treated as a result; the check happens on resume.
     */
    override fun onActivityPause(activity: Activity) {
        logger.debug("Activity paused: ${activity.javaClass.simpleName}")
        // 用户离开时不立即处理，等待返回
    }

    // 处理外部支付回调（如果使用 URL Scheme）
    override fun onOutsidePayCallback(context: Context, data: Uri) {
        // The URI is only logged; this channel does nothing with it.
        logger.debug("Outside pay callback received: $data")
        // Google Pay 通常不需要外部回调
    }

    /**
     * Reports the first PURCHASED entry to the listener and then clears all per-payment state.
     * Example: with two PURCHASED entries, the second finds payListener null and produces no
     * callback. Entries in any other state are skipped with a warning.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        logger.debug("Handling ${purchases.size} purchases")

        for (purchase in purchases) {
            logger.debug("Processing purchase: ${purchase.orderId}, State: ${purchase.purchaseState}")
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                logger.warn("Purchase not in PURCHASED state: ${purchase.purchaseState}")
                continue
            }

            val channelExtraData = JSONObject()
            channelExtraData.put("orderId", purchase.orderId)
            channelExtraData.put("productId", purchase.products.first())
            channelExtraData.put("purchaseToken", purchase.signature)
            channelExtraData.put("originalJson", purchase.originalJson)

            // A null listener (already completed or failed) skips the callback, but the state
            // below is still cleared.
            payListener?.let { listener ->
                val payment = currentPayment
                listener.onSuccess(
                    com.renrinex.android.asdk.base.Purchase(
                        payment?.orderId ?: "",
                        payment?.productId ?: "",
                        payment?.userId ?: "",
                        payment?.price ?: "",
                        purchase.signature,
                        getId(),
                        purchase.orderId ?: "",
                        1,
                        channelExtraData = channelExtraData.toString(),
                        createTime = System.currentTimeMillis()
                    )
                )
            }

            // 清理状态
            pendingOrderId = ""
            // Clearing these ends the payment: resume checks stop, and the timeout finds
            // payActivity null.
            payListener = null
            currentPayment = null
            payActivity = null
            // Removing the posted runnable stops onPayLaunchTimeout from reporting a launch
            // failure for a payment that already succeeded.
            timeoutTask?.let {
                HandlerHolder.mainHandler().removeCallbacks(it)
                timeoutTask = null
            }
        }
    }

    /**
     * Calls back at most once, because the listener is set to null right after use; later failures
     * for the same payment only log.
     */
    private fun failPayment(exception: ASDKException) {
        logger.error("Payment failed: ${exception.message}")

        payListener?.onFailure(exception)

        // 清理状态
        pendingOrderId = ""
        payListener = null
        currentPayment = null
        payActivity = null
    }

    /**
     * Runs the same in-app purchase query as recovery, but keeps only matches for the current
     * payment and reports them as its success.
     */
    private fun checkPendingPayment() {
        if (pendingOrderId.isEmpty()) return

        logger.debug("Checking payment status for order: $pendingOrderId")

        // 查询当前购买状态
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        // With no client there is nothing to query, so the resume check ends quietly.
        val client = billingClient ?: return
        client.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                logger.error("Failed to query purchases: ${billingResult.debugMessage}")
                return@queryPurchasesAsync
            }

            // A purchase matches if its Play orderId equals pendingOrderId or its product list
            // contains the current SDK productId.
            val recentPurchases = purchases.filter {
                it.orderId == pendingOrderId || it.products.contains(currentPayment?.productId)
            }
            if (recentPurchases.isNotEmpty()) {
                logger.debug("Found recent purchases: ${recentPurchases.size}")
                // handlePurchases clears the state, so a later resume or timeout for this payment
                // does nothing more.
                handlePurchases(recentPurchases)
                return@queryPurchasesAsync
            }
            // No failure is raised here; the payment stays open for purchasesUpdatedListener or
            // the launch timeout to settle.
            logger.debug("No recent purchases found, payment may have been canceled")
        }
    }

    /**
     * Attached to the BillingClient in init, so Play calls it for every flow this client starts.
     * OK with a non-null list goes to handlePurchases; each named error code, and any other code,
     * goes to failPayment with its own exception type.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        logger.debug("Purchases updated - ResponseCode: ${billingResult.responseCode}")
        // OK with a null purchase list does nothing, and the payment stays pending.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    handlePurchases(purchases)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logger.warn("User canceled purchase")
                // The cancel exception carries the SDK order id kept by pay; it is read before
                // failPayment clears it.
                failPayment(PaymentCanceledException(pendingOrderId, null))
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                logger.error("Billing service unavailable")
                failPayment(PayFailedException("Billing service not available"))
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                logger.error("Item unavailable")
                // Uses the SDK productId of the current payment, or an empty string if no payment
                // is stored.
                failPayment(ProductNotFoundException(currentPayment?.productId ?: ""))
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logger.warn("Item already owned")
                failPayment(PayFailedException("Item already owned"))
            }
            else -> {
                val errorMessage = "Purchase failed: ${billingResult.debugMessage}"
                logger.error(errorMessage)
                failPayment(PayFailedException(errorMessage))
            }
        }
    }

    /**
     * Returns an empty list whatever ids are passed in; switching to IO changes only the thread
     * the empty result is built on.
     */
    suspend fun getProductList(productList: List<String>): List<com.android.billingclient.api.ProductDetails> =
        withContext(Dispatchers.IO) {
            emptyList()
        }
}
