package com.renrinex.android.asdk.core

import analytics.DeviceInfoReporter
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import api.callback.SdkInitializer
import api.callback.ServiceHolder
import app.asdk.net.HostManager
import app.billing2.PurchaseRepository
import app.bridge.HandlerHolder
import app.channel.ConfirmReason
import app.channel.ChannelHolder
import app.channel.ProductHolder
import app.config2.RainbowConfig
import app.core.AppContext
import app.dispatch3.ConfigFetchCallback
import app.dispatch3.RecoverPurchasesCoroutine
import app.dispatch3.SdkInitSuspendLambda
import app.login.LoginReport
import app.parcel.ChannelInitParams
import app.parcel.PayChannel
import app.pay.reporting.PaymentAnalytics
import com.renrinex.android.asdk.base.ASDKNetworkException
import com.renrinex.android.asdk.base.LoginListener
import com.renrinex.android.asdk.base.LoginUserInfo
import com.renrinex.android.asdk.base.OrderNotFoundException
import com.renrinex.android.asdk.base.OrderVerifySubmitFailedException
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.net.entity.DeviceInfo
import com.renrinex.android.asdk.core.net.entity.GetPayListReq
import com.renrinex.android.asdk.core.net.entity.GetPayListRsp
import com.renrinex.android.asdk.core.net.entity.OrderInfo
import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import com.renrinex.android.asdk.core.net.entity.QueryOrderReq
import com.renrinex.android.asdk.core.net.entity.QueryOrderRsp
import com.renrinex.android.asdk.core.net.entity.SDKInitRsp
import com.renrinex.android.asdk.core.net.entity.VerifyReq
import com.renrinex.android.asdk.core.net.entity.VerifyRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import org.json.JSONObject
import java.util.UUID
import task.dispatch.DispatchTask
import android.content.DialogInterface
import app.function.Action
import com.renrinex.android.asdk.base.ValueGetListener
import com.renrinex.android.asdk.core.net.entity.GetProductReq
import com.renrinex.android.asdk.core.net.entity.GetProductRsp
import com.renrinex.android.asdk.core.net.entity.Product
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.parcel.PayListener
import com.renrinex.android.asdk.base.AnotherPurchaseProcessingException
import com.renrinex.android.asdk.base.CloseChannelSelectDialogException
import app.channel.ConfigParser
import app.dispatch3.CallbackAdapter
import kotlinx.serialization.builtins.ListSerializer
import com.renrinex.android.asdk.base.MiniGameProductContext
import com.renrinex.android.asdk.base.NoAvailablePaymentChannelException
import com.renrinex.android.asdk.base.OrderCreateFailedException
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.base.PaymentChannelInternalError
import com.renrinex.android.asdk.base.ProductNotFoundException
import com.renrinex.android.asdk.channel.web.WebChannel
import com.renrinex.android.asdk.core.database.model.PurchaseEntity
import com.renrinex.android.asdk.core.net.entity.CreateOrderReq
import com.renrinex.android.asdk.core.net.entity.CreateOrderRsp

/**
 * The payment SDK's central state: the app it runs in, its init outcome, the pay channels and
 * products it holds, the purchase and login in progress, and the hosts its reports go to.
 */
object ASDKManager {

    @JvmField
    val logger: Logger2 = LoggerFactory.getLogger("ASDKManagerLog")

    /** Same logger; the init steps log through this name. */
    @JvmField
    val log: Logger2 = logger

    /** The SDK runs in the app's own process, so its application is the one ObsaTorApp publishes. */
    @JvmField
    val app: Application = AppContext.getApplication()

    @JvmStatic
    var appId: String = ""

    /** The config of the last init; debug mode and retries of a failed init read it. */
    @Volatile
    var initConfig: SDKInitConfig? = null

    @Volatile
    @JvmField
    var initialized: Boolean = false

    @Volatile
    @JvmField
    var initError: Throwable? = null

    @Volatile
    internal var initResult: SDKInitRsp? = null

    /** Package names the server lists for this app at init. */
    @JvmField
    val packageNameList: MutableList<String> = ArrayList()

    @JvmField
    var privateKey: String = ""

    /** Package name of the app a purchase is made for (mini-games and boosts). */
    @JvmField
    var packageNameHolder: String? = null

    /** Channel id a purchase was asked for, or null to let the user pick one. */
    @JvmField
    var purchaseChannel: String? = null

    /** Waits between order status queries, in ms; the last one repeats. */
    @JvmField
    var orderStatusQueryIntervals: List<Long> = listOf(1000L, 2000L, 3000L, 5000L)

    @JvmField
    var queryOrderStatusMaxTimes: Int = 5

    @Volatile
    @JvmField
    var purchaseInProgress: Boolean = false

    @Volatile
    @JvmField
    var loginInProgress: Boolean = false

    /** Order id of the purchase now being paid; "" when none. */
    @Volatile
    @JvmField
    var pendingOrderId: String = ""

    @JvmField
    val channelHolder: ChannelHolder = ChannelHolder()

    @JvmField
    val productionHolder: ProductHolder = ProductHolder()

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @Volatile
    @JvmField
    var lastAutoDownloadFailureReason: Throwable? = null

    @Volatile
    private var currentUserId: String? = null

    private val serviceHolder: ServiceHolder by lazy { SdkInitializer(app) }

    @JvmStatic
    fun getService(): ServiceHolder = serviceHolder

    @JvmStatic
    fun isDebug(): Boolean = initConfig?.isDebug ?: false

    @JvmStatic
    fun hasInit(): Boolean = initialized

    @JvmStatic
    fun isStartingPay(): Boolean = purchaseInProgress

    @JvmStatic
    fun isisPaying(): Boolean = purchaseInProgress

    @JvmStatic
    fun isLogining(): Boolean = loginInProgress

    @JvmStatic
    fun getUserid(): String? = currentUserId

    @JvmStatic
    fun setUserid(uid: String) {
        logger.info("setUserid: $uid")
        currentUserId = uid
    }

    /** The report host for this attempt; the first attempt starts again from the first host. */
    @JvmStatic
    fun getReportHost(isFirstAttempt: Boolean): String = HostManager.getHostUrl("report", isFirstAttempt)

    /** Moves reporting on from a host that failed, as HostManager's retry rule allows. */
    @JvmStatic
    fun prepareNextReportHost(failedHost: String, attempt: Int) {
        HostManager.changeHost(attempt, failedHost, "report")
    }

    /** The SDK settings now in force, for the debug info page. */
    @JvmStatic
    fun getNowConfigs(): Map<String, String> = linkedMapOf(
        "app_id" to appId,
        "debug" to isDebug().toString(),
        "initialized" to initialized.toString(),
        "user_id" to (currentUserId ?: ""),
        "package_names" to packageNameList.toString(),
        "query_order_status_max_times" to queryOrderStatusMaxTimes.toString(),
        "order_status_query_intervals" to orderStatusQueryIntervals.toString(),
    )

    @JvmStatic
    fun refreshDeviceInfo() {
        DeviceInfoReporter.reportDeviceInfo(app)
    }

    /** Restores the cached remote config, then fetches it afresh. */
    @JvmStatic
    fun initRainbow() {
        RainbowConfig.restoreConfig()
        RainbowConfig.fetchAllConfig(ConfigFetchCallback(0), "init")
    }

    /** Applies the order query settings of a fetched config; keys it lacks keep their values. */
    @JvmStatic
    fun onConfigFetched(result: java.util.AbstractMap<String, String?>) {
        logger.info("config fetched, size: ${result.size}")
        result["queryOrderStatusMaxTimes"]?.toIntOrNull()?.let { queryOrderStatusMaxTimes = it }
        result["orderStatusQueryIntervals"]?.split(",")?.mapNotNull { it.trim().toLongOrNull() }
            ?.takeIf { it.isNotEmpty() }?.let { orderStatusQueryIntervals = it }
    }

    /** Marks the SDK ready once the native context and the pay channels are set up. */
    @JvmStatic
    fun afterInitContextSuccess(config: SDKInitConfig) {
        initConfig = config
        initError = null
        initialized = true
    }

    /**
     * Hands [callback] the init outcome: true at once when the SDK is ready, else the result of
     * a new init with the last config (false when there was none).
     */
    @JvmStatic
    fun initDetectedResult(callback: (Boolean) -> Any?) {
        if (initialized) {
            callback(true)
            return
        }
        val config = initConfig
        if (config == null) {
            callback(false)
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            SdkInitSuspendLambda({ callback(it) }, config).invoke()
        }
    }

    /**
     * Starts a login: the login gets a new id, [listener] hears its end through LoginListenerProxy,
     * and the SDK login screen lists the login methods.
     */
    @JvmStatic
    fun doRealLogin(context: Context, listener: LoginListener) {
        loginInProgress = true
        LoginActivity.loginId = UUID.randomUUID().toString()
        LoginActivity.loginListenerProxy = LoginListenerProxy(listener)
        val intent = Intent(context, LoginActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Tells the user RuStore is not installed; [onDismiss] runs when the dialog closes. */
    @JvmStatic
    fun showRustoreNotInstallDialog(activity: Activity, onDismiss: Runnable) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.rustore_not_install_tip)
            .setPositiveButton(R.string.rustore_not_install_ok_button, null)
            .setNegativeButton(R.string.rustore_not_install_no_button, null)
            .setOnDismissListener { onDismiss.run() }
            .show()
    }

    /**
     * A button of a dialog the SDK shows over [activity] (app.tasks.DialogClickDispatcher kind 1): it
     * closes the dialog; the activity stays.
     */
    @JvmStatic
    fun handleActivityDialogClick(activity: Activity, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /** A button of one of the SDK's dialogs (app.dispatch3.DialogClickListener kind 0): it closes the dialog. */
    @JvmStatic
    fun handleDialogClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /** One of the SDK's dialogs closed (app.dispatch3.DialogDismissListener kind 0): [onDismiss] runs. */
    @JvmStatic
    fun handleDialogDismiss(onDismiss: Action, dialog: DialogInterface) {
        onDismiss.invoke()
    }

    @JvmStatic
    fun getChannelInfoById(channelId: Long): PayChannelInfo? =
        channelHolder.channels.firstOrNull { it.id == channelId }

    /** The purchase as the server's order info tells it; what the order info lacks is kept. */
    @JvmStatic
    fun fillPurchaseByOrderInfo(purchase: Purchase, orderInfo: OrderInfo, channelId: Long): Purchase =
        Purchase(
            purchase.orderId,
            orderInfo.productId.ifEmpty { purchase.productId },
            orderInfo.userId.ifEmpty { purchase.userId },
            purchase.price,
            purchase.token,
            channelId,
            purchase.channelOrderId,
            orderInfo.status,
            purchase.confirmStatus,
            purchase.channelExtraData,
            purchase.createTime
        )

    /** Queries the server for purchases a channel found unfinished and rebuilds their records. */
    @JvmStatic
    fun tryRecoverPurchases(channel: PayChannel, purchases: List<Purchase>) {
        val ids = ArrayList(purchases.map { it.orderId })
        CoroutineScope(Dispatchers.IO).launch {
            RecoverPurchasesCoroutine(ids, purchases, channel).run(this)
        }
    }

    /**
     * A purchase that the channel took payment for but whose order the server reports failed
     * (status 3, RecoverPurchasesCoroutine): no caller shows a step beyond telling it, so it is
     * logged; the record stays unwritten and the channel's payment is left as it is.
     */
    @JvmStatic
    fun onServerPayFailed(purchase: Purchase) {
        logger.warn("server pay failed: order ${purchase.orderId}, product ${purchase.productId}, channel ${purchase.channelId}")
    }

    /** The cached channel object of the channel the user selected. */
    private fun selectedPayChannel(): PayChannel? {
        val selected = channelHolder.selectedChannel ?: return null
        return channelHolder.channelCache[selected.id] as PayChannel?
    }

    @JvmStatic
    fun onOutsidePayCallback(context: Context, uri: Uri) {
        logger.info("outside pay callback: $uri")
        selectedPayChannel()?.onOutsidePayCallback(context, uri)
    }

    @JvmStatic
    fun onActivityPause(activity: Activity) {
        selectedPayChannel()?.onActivityPause(activity)
    }

    @JvmStatic
    fun onActivityResume(activity: Activity) {
        selectedPayChannel()?.onActivityResume(activity)
    }

    @JvmStatic
    fun reportSuccess(orderId: String, productId: String, unconfirmedOrders: List<String>) {
        PaymentAnalytics.reportPurchaseResult(
            orderId, productId, channelHolder.selectedChannelId(), null, unconfirmedOrders.joinToString(",")
        )
    }

    @JvmStatic
    fun reportError(channelName: String, productId: String, error: Throwable) {
        PaymentAnalytics.reportPurchaseResult(pendingOrderId, productId, channelName, error)
    }

    @JvmStatic
    fun reportLoginResult(loginId: String, error: Throwable?, userInfo: LoginUserInfo?) {
        val extra = LinkedHashMap<String, Any?>()
        extra["login_id"] = loginId
        extra["result"] = if (error == null) "success" else "fail"
        extra["error_type"] = error?.javaClass?.name.orEmpty()
        extra["error_msg"] = error?.message.orEmpty()
        extra["open_id"] = userInfo?.openId.orEmpty()
        LoginReport.report("login_result", extra)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        logger.error(message, throwable)
    }

    @JvmStatic
    fun notifyPurchaseError(listener: PublicPurchaseListener, error: Throwable) {
        listener.onFailed(error)
    }

    /**
     * Ends a purchase that failed before it was paid: the purchase is no longer in progress, the
     * channel select dialog is told, and the caller's listener gets the cause.
     */
    @JvmStatic
    fun handlePurchaseError(
        error: Throwable?,
        listener: PublicPurchaseListener?,
        dialogListener: ShowSelectDialogListener?,
        productId: String?,
        channelName: String?
    ) {
        val cause = error ?: IllegalStateException("purchase failed")
        logger.warn("purchase $productId failed on ${channelName ?: "no channel"}: ${cause.message}")
        purchaseInProgress = false
        pendingOrderId = ""
        dialogListener?.onFailed(cause.message ?: cause.javaClass.name)
        listener?.onFailed(cause)
    }

    /**
     * One payment-SDK server call (DispatchTask [kind]) on the SDK's handler; suspends until the
     * response is there, and throws the call's failure.
     */
    private suspend fun <T> serverCall(kind: Int, request: Any): T = suspendCancellableCoroutine { cont ->
        HandlerHolder.getHandler().post(DispatchTask(kind, request, app, cont, false))
    }

    /**
     * The server's pay channels for this app and user (get_pay_list): each is created from its
     * class name, set up with its init params and cached by id, and the channel list is replaced.
     * [callback] gets true when the list came, false (and initError) when the call failed; a
     * channel that cannot be created is left out. The answer is reported (get_pay_channel_list).
     */
    suspend fun fetchAndCreatePayChannel(config: SDKInitConfig, callback: (Boolean) -> Any?) {
        val rsp = try {
            val req = GetPayListReq(
                appId, System.currentTimeMillis(), currentUserId ?: "", AppContext.channel, DeviceInfo.EMPTY,
                packageNameList.toList()
            )
            serverCall<GetPayListRsp>(19, req).also {
                if (it.retcode != 0) throw ASDKNetworkException.retCodeError(it.retcode, "get_pay_list", it.errmsg)
            }
        } catch (e: Throwable) {
            logger.error("fetch pay channels failed (debug: ${config.isDebug})", e)
            PaymentAnalytics.reportGetPayChannelList(null, e)
            initError = e
            callback(false)
            return
        }
        PaymentAnalytics.reportGetPayChannelList(rsp, null)
        val channels = ArrayList<PayChannelInfo>()
        for (info in rsp.channels.orEmpty()) {
            try {
                val channel = Class.forName(info.className).getDeclaredConstructor().newInstance() as PayChannel
                channel.init(info.id, app, ChannelInitParams(info.initParams.orEmpty()))
                channelHolder.channelCache[info.id] = channel
                channels.add(info)
            } catch (e: Throwable) {
                logger.error("create pay channel ${info.id} (${info.className}) failed", e)
            }
        }
        synchronized(channelHolder) {
            channelHolder.channels.clear()
            channelHolder.channels.addAll(channels)
        }
        logger.info("pay channels: ${channels.map { it.id }}")
        callback(true)
    }

    /**
     * The server's products of [productIds] (get_product) for the selected pay channel (0 while none
     * is selected): on the main thread they are cached in productionHolder and handed to [listener]
     * (every product the answer holds; none when it holds no map); a failed call goes to
     * [listener].onFailed. The answer is reported (get_products).
     */
    suspend fun getProductsAfterInitSuccess(
        productIds: List<String>,
        listener: ValueGetListener<List<Product>>
    ) {
        val rsp = try {
            val req = GetProductReq(productIds, channelHolder.selectedChannel?.id ?: 0L)
            serverCall<GetProductRsp>(14, req).also {
                if (it.retcode != 0) throw ASDKNetworkException.retCodeError(it.retcode, "get_product", it.errmsg)
            }
        } catch (e: Throwable) {
            logger.error("get products $productIds failed", e)
            PaymentAnalytics.reportGetProducts(productIds, null, e)
            withContext(Dispatchers.Main) { listener.onFailed(e) }
            return
        }
        PaymentAnalytics.reportGetProducts(productIds, rsp, null)
        val products = rsp.products?.values?.toList() ?: emptyList()
        withContext(Dispatchers.Main) {
            productionHolder.cacheProducts(products)
            listener.onSucceed(products)
        }
    }

    /** The server's order info of [orderIds] (query_order), keyed by order id; a failed call throws. */
    suspend fun batchQueryOrderInfo(orderIds: List<String>): Map<String, OrderInfo> {
        val req = QueryOrderReq(orderIds, appId, AppContext.channel, System.currentTimeMillis(), DeviceInfo.EMPTY)
        val rsp = serverCall<QueryOrderRsp>(20, req)
        if (rsp.retcode != 0) throw ASDKNetworkException.retCodeError(rsp.retcode, "query_order", rsp.errmsg)
        return rsp.info.associateBy { it.orderId }
    }

    /**
     * The server's order info of one order (the web channel polls it after the pay page); an order
     * the server does not return throws OrderNotFoundException, a failed call throws as
     * batchQueryOrderInfo does.
     */
    suspend fun queryOrderInfo(orderId: String): OrderInfo =
        batchQueryOrderInfo(listOf(orderId))[orderId] ?: throw OrderNotFoundException(orderId)

    /**
     * Confirms, off the main thread, each paid purchase the server has not confirmed yet, one
     * after another, through the channel that sold it (ConfirmPurchaseListener reports each
     * result). A purchase whose channel is not set up is left for a later round.
     */
    @JvmStatic
    fun confirmAllPurchases(reason: ConfirmReason) {
        CoroutineScope(Dispatchers.IO).launch {
            val database = PurchaseRepository.database ?: return@launch
            for (entity in database.purchaseDao().listPurchasesNeedConfirm()) {
                val purchase = entity.toPurchase()
                val channel = channelHolder.channelCache[purchase.channelId] as PayChannel?
                if (channel == null) {
                    logger.warn("${reason.name} confirm ${purchase.orderId}: channel ${purchase.channelId} not set up")
                    continue
                }
                suspendCancellableCoroutine<Unit> { cont ->
                    channel.confirmPurchase(purchase, ConfirmPurchaseListener(purchase, reason, cont))
                }
            }
        }
    }

    /**
     * Submits again, off the main thread, each purchase still waiting to be submitted for
     * verification (status 1), one after another, with a listener that ignores the outcome (the
     * steps of the coroutine body set aside as x0Roles kind 2); a failed one stays at status 1
     * for a later round. Without the purchase database this throws before anything is submitted.
     */
    @JvmStatic
    fun resubmitNeedVerifyPurchases() {
        CoroutineScope(Dispatchers.IO).launch {
            logger.info("resubmitNeedVerifyPurchases")
            val database = PurchaseRepository.database ?: throw IllegalArgumentException("Failed requirement.")
            val purchases = database.purchaseDao().listPurchasesWithStatus(1).map { it.toPurchase() }
            for (purchase in purchases) {
                verifyPurchase(purchase, ConfirmReason.Retry, ResubmitNoOpListener())
            }
        }
    }

    /**
     * Submits [purchase] to the server for verification (verify). The channel's purchase data and
     * signature go as Google Play names them (INAPP_PURCHASE_DATA, INAPP_DATA_SIGNATURE): the
     * channel keeps them as "originalJson" in channelExtraData and as the token. On success the
     * record moves to status 2 (submitted, PurchaseDebugInfo's "已提交核验") and [listener] gets
     * the order id; on failure it gets OrderVerifySubmitFailedException and the record is unchanged.
     * Either outcome is reported (verify_result, with the order's pay status).
     */
    suspend fun verifyPurchase(purchase: Purchase, scene: ConfirmReason, listener: PublicPurchaseListener) {
        try {
            val purchaseData = purchase.channelExtraData
                ?.let { runCatching { JSONObject(it).optString("originalJson") }.getOrNull() }
                .orEmpty()
            val req = VerifyReq(purchase.orderId, purchase.channelOrderId, purchase.token, purchaseData)
            val rsp = serverCall<VerifyRsp>(21, req)
            if (rsp.retcode != 0) throw ASDKNetworkException.retCodeError(rsp.retcode, "verify", rsp.errmsg.orEmpty())
            val dao = PurchaseRepository.database?.purchaseDao()
            dao?.getPurchase(purchase.orderId)?.let { entity ->
                entity.status = 2
                entity.updateTime = System.currentTimeMillis()
                dao.updatePurchase(entity)
            }
        } catch (e: Throwable) {
            logger.error("${scene.name} verify ${purchase.orderId} failed", e)
            PaymentAnalytics.reportVerifyResult(
                purchase.orderId, purchase.productId, scene, purchase.channelId.toString(), purchase.status,
                e as? ASDKNetworkException
            )
            listener.onFailed(OrderVerifySubmitFailedException("Order '${purchase.orderId}' submit to verify failed.", e))
            return
        }
        PaymentAnalytics.reportVerifyResult(
            purchase.orderId, purchase.productId, scene, purchase.channelId.toString(), purchase.status, null
        )
        listener.onSucceed(purchase.orderId)
    }

    /**
     * Buys [productId] for [userId] once the SDK is initialized (PurchaseProductCoroutine's step).
     * One purchase runs at a time: one started meanwhile fails with
     * AnotherPurchaseProcessingException. The pay channel comes from doShowSelectDialog, the product
     * from productionHolder (cache, else get_product), the order from doCreateOrder (create_order),
     * the payment from doPurchase through the channel, and the paid purchase goes to processPurchase,
     * whose verify step tells [listener] the order id; [resultRef] keeps that purchase. Any failure
     * ends the purchase through handlePurchaseError.
     */
    suspend fun purchaseProductAfterInitSuccess(
        listener: PublicPurchaseListener?,
        dialogListener: ShowSelectDialogListener?,
        productId: String,
        userId: String?,
        extInfo: String,
        context: Context,
        channel: String?,
        productContext: MiniGameProductContext?,
        resultRef: AtomicReference<Any?>
    ) {
        if (purchaseInProgress) {
            logger.warn("purchase $productId refused: another purchase is processing")
            withContext(Dispatchers.Main) { listener?.onFailed(AnotherPurchaseProcessingException()) }
            return
        }
        purchaseInProgress = true
        var channelName: String? = channel
        try {
            val info = doShowSelectDialog(
                context, productId, userId, extInfo, channel, dialogListener, listener, productContext, resultRef
            )
            channelName = info.name
            val payChannel = channelHolder.channelCache[info.id] as PayChannel?
                ?: throw PaymentChannelInternalError(info.id, IllegalStateException("pay channel ${info.id} is not set up"))
            val product = productionHolder.getProduct(productId, info.id) ?: throw ProductNotFoundException(productId)
            val draft = Purchase(
                UUID.randomUUID().toString().replace("-", ""), product.id, userId ?: currentUserId.orEmpty(),
                product.price, "", info.id, "", 0, 0, extInfo, System.currentTimeMillis()
            )
            val order = doCreateOrder(draft, product, productContext, info.className == WebChannel::class.java.name)
            pendingOrderId = order.orderId
            val paid = doPurchase(
                context, payChannel, order.orderId, order.productId, order.userId, order.price, order.token.ifEmpty { null }
            )
            resultRef.set(paid)
            processPurchase(paid, payChannel, listener ?: ResubmitNoOpListener())
            purchaseInProgress = false
        } catch (e: CancellationException) {
            purchaseInProgress = false
            throw e
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { handlePurchaseError(e, listener, dialogListener, productId, channelName) }
        }
    }

    /**
     * Buys [productId] for the app [packageName] (BoostAdmissionTask kind 0, which sets
     * packageNameHolder first): the purchase of purchaseProductAfterInitSuccess, for the current
     * user, its outcome told to [listener].
     */
    suspend fun purchaseProductInternal(
        context: Context,
        packageName: String,
        productId: String,
        channel: String?,
        extInfo: String,
        productContext: MiniGameProductContext?,
        resultRef: AtomicReference<*>,
        listener: PublicPurchaseListener,
        dialogListener: ShowSelectDialogListener?
    ) {
        logger.info("purchase $productId for $packageName")
        @Suppress("UNCHECKED_CAST")
        purchaseProductAfterInitSuccess(
            listener, dialogListener, productId, null, extInfo, context, channel, productContext,
            resultRef as AtomicReference<Any?>
        )
    }

    /**
     * purchaseProductAfterInitSuccess resumed through [completion] (PurchaseProductCoroutine's
     * state machine passes itself): COROUTINE_SUSPENDED while it waits, else its end.
     */
    @JvmName("purchaseProductAfterInitSuccessResuming")
    fun purchaseProductAfterInitSuccess(
        listener: PublicPurchaseListener?,
        dialogListener: ShowSelectDialogListener?,
        productId: String,
        userId: String?,
        extInfo: String,
        context: Context,
        channel: String?,
        productContext: MiniGameProductContext?,
        resultRef: AtomicReference<Any?>,
        completion: Continuation<Unit>
    ): Any? = suspend {
        purchaseProductAfterInitSuccess(
            listener, dialogListener, productId, userId, extInfo, context, channel, productContext, resultRef
        )
    }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * The pay channel of this purchase: the channel named [channel] (by name or id) when given,
     * else the one the user picks on the select screen (ChannelSelectActivity over [context], with
     * the product, from productionHolder, and the server's channels; its Pay hands back the picked
     * index, its close -1, which ends the purchase with CloseChannelSelectDialogException).
     * [dialogListener] is told the channels on the main thread; with none
     * NoAvailablePaymentChannelException is thrown, with no such product ProductNotFoundException.
     * The chosen channel becomes the selected one.
     */
    suspend fun doShowSelectDialog(
        context: Context,
        productId: String,
        userId: String?,
        extInfo: String,
        channel: String?,
        dialogListener: ShowSelectDialogListener?,
        listener: PublicPurchaseListener?,
        productContext: MiniGameProductContext?,
        resultRef: AtomicReference<Any?>
    ): PayChannelInfo {
        val channels = synchronized(channelHolder) { ArrayList(channelHolder.channels) }
        if (channels.isEmpty()) throw NoAvailablePaymentChannelException.instance
        val named = channels.firstOrNull { channel != null && (it.name == channel || it.id.toString() == channel) }
        val product = if (named != null) null else {
            productionHolder.getProduct(productId, channelHolder.selectedChannel?.id ?: 0L) ?: throw ProductNotFoundException(productId)
        }
        val picked = withContext(Dispatchers.Main) {
            dialogListener?.onSucceed(channels)
            if (product == null) 0 else suspendCancellableCoroutine<Int> { cont ->
                ChannelSelectActivity.sessionClosed = false
                ChannelSelectActivity.resultCallback = CallbackAdapter({ cont.resume(it as Int) }, 0)
                val intent = Intent(context, ChannelSelectActivity::class.java)
                    .putExtra("key_product", ConfigParser.json.encodeToString(Product.serializer(), product))
                    .putExtra("key_channels", ConfigParser.json.encodeToString(ListSerializer(PayChannelInfo.serializer()), channels))
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
        if (picked == -1) throw CloseChannelSelectDialogException.instance
        val chosen = named ?: channels[picked]
        logger.info("select dialog for $productId (${productContext?.displayName ?: "app"}): ${channels.map { it.id }} -> ${chosen.id}")
        channelHolder.selectedChannel = chosen
        return chosen
    }

    /**
     * Creates the order of [draft] with the server (create_order, DispatchTask kind 17): a mini-game
     * product goes under its context's display name and query ext info. The answer's order id,
     * price and pay order id fill the purchase, the pay url goes in its token. A failed call, or a
     * missing pay url where [needPayUrl] (the web channel opens it), throws OrderCreateFailedException.
     */
    suspend fun doCreateOrder(
        draft: Purchase,
        product: Product,
        productContext: MiniGameProductContext?,
        needPayUrl: Boolean
    ): Purchase {
        val rsp = try {
            val req = CreateOrderReq(
                appId, System.currentTimeMillis(), draft.userId, "", draft.orderId, product.price, product.id,
                productContext?.displayName ?: product.name, product.desc, DeviceInfo.EMPTY, draft.channelId,
                productContext?.queryExtInfo ?: draft.channelExtraData.orEmpty(), AppContext.channel
            )
            serverCall<CreateOrderRsp>(17, req).also {
                if (it.retcode != 0) throw ASDKNetworkException.retCodeError(it.retcode, "create_order", it.errmsg)
            }
        } catch (e: Throwable) {
            throw OrderCreateFailedException("Order '${draft.orderId}' create failed.", e)
        }
        if (needPayUrl && rsp.payUrl.isNullOrBlank()) {
            throw OrderCreateFailedException("Order '${rsp.orderId ?: draft.orderId}' has no pay url.", null)
        }
        return Purchase(
            rsp.orderId ?: draft.orderId, rsp.prodId ?: draft.productId, draft.userId, rsp.price ?: draft.price,
            rsp.payUrl.orEmpty(), draft.channelId, rsp.payOrderId.orEmpty(), draft.status, draft.confirmStatus,
            draft.channelExtraData, draft.createTime
        )
    }

    /**
     * Pays order [orderId] through [channel] on the main thread and suspends until the channel
     * tells the end: the paid purchase, or the channel's failure thrown.
     */
    suspend fun doPurchase(
        context: Context,
        channel: PayChannel,
        orderId: String,
        productId: String,
        userId: String,
        price: String,
        payUrl: String?
    ): Purchase = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { cont ->
            val payment = Payment(channel.getId(), orderId, productId, productId, userId, price, payUrl, null)
            channel.pay(context, payment, object : PayListener {
                override fun onSuccess(purchase: Purchase) {
                    if (cont.isActive) cont.resume(purchase)
                }

                override fun onFailure(throwable: Throwable) {
                    if (cont.isActive) cont.resumeWithException(throwable)
                }
            })
        }
    }

    /**
     * A purchase [channel] took payment for: it is recorded (status 1, waiting to be submitted for
     * verification) and submitted (verifyPurchase, which tells [listener]); a failed submit stays
     * at status 1 for resubmitNeedVerifyPurchases.
     */
    suspend fun processPurchase(purchase: Purchase, channel: PayChannel, listener: PublicPurchaseListener) {
        logger.info("process purchase ${purchase.orderId} paid on channel ${channel.getId()}")
        PurchaseRepository.database?.purchaseDao()?.insertPurchase(
            PurchaseEntity(
                purchase.orderId, purchase.productId, purchase.userId, purchase.price, purchase.token,
                purchase.channelId, purchase.channelOrderId, purchase.channelExtraData, 1, purchase.confirmStatus,
                purchase.createTime, System.currentTimeMillis()
            )
        )
        verifyPurchase(purchase, ConfirmReason.Purchase, listener)
    }
}
