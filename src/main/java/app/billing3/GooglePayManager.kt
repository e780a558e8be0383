/*
 * Keeps one GooglePayChannel2 client and sends product queries, purchase confirmation, resume
 * checks and token release to it. init must run first. Until then, getProductList returns an empty
 * list and sends a not_initialized diagnostic, confirmPurchase fails its callback at once, and the
 * resume and release calls do nothing to a client. purchaseListener has to be set before init,
 * because init copies it into the new client only once. reportPaymentStage turns stage events into
 * string maps for paymentObserver and stops any exception there from reaching the payment flow.
 */
package app.billing3

import androidx.core.widget.k
import app.callback.PayErrorReporter
import app.callback.PayFailureDiagnostic
import app.callback.PayPurchase
import app.core2.TaggedHolder
import app.log.VerificationLogger
import app.shared.Wrapper2
import app.splash.SplashUserState
import app.vip.BillingEventHandler
import app.vip.callback.VipRechargeCallbackAdapter
import com.dalbemex.sysavik.BaseActivity
import com.obsator.ObsaTorApp
import com.obsator.googlepay.base.PaymentChannelInternalError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * GooglePay 支付管理器（单例）
 *
 * 【线程安全】
 * 使用 @Synchronized 保护初始化方法，@Volatile 保证可见性
 */
object GooglePayManager {
    /**
     * Used only by init; the other paths log through k.J or through the client's own logger.
     */
    private val log = VerificationLogger("GooglePayManager")

    /** 渠道错误码（可由外部设置） */
    var channelErrorCode = 0L

    /** 支付结果观察者（用于埋点上报） */
    @Volatile
    var paymentObserver: BillingEventHandler? = null

    /** 支付仓库（用于后端回调） */
    @Volatile
    private var paymentRepository: VipRechargeCallbackAdapter? = null

    /** GooglePay 渠道客户端实例 */
    @Volatile
    internal var client: GooglePayChannel2? = null

    /**
     * The recover handler init gives the channel: the unconfirmed purchases it finds go there. The
     * app start (AppBootstrap.initOnAppStart) sets it to PurchaseRecoveryManager before init runs.
     */
    @Volatile
    var purchaseListener: (List<PayPurchase>) -> Unit = SplashUserState(9)

    /**
     * 查询商品列表
     *
     * @param deviceConsumptionParams 商品参数列表
     * @param listener 失败诊断回调
     * @return 商品列表
     */
    internal suspend fun getProductList(
        deviceConsumptionParams: List<*>,
        listener: (PayFailureDiagnostic) -> Unit,
    ): Any {
        // With no client, the query is never attempted: a query_product diagnostic goes to
        // listener and the caller gets an empty list.
        val googlePayClient =
            client ?: run {
                k.J(false, "GooglePayManager", "getProductList failed: GooglePayManager not initialized")
                val diagnostic =
                    PayFailureDiagnostic(
                        stage = "query_product",
                        source = "GooglePayManager.getProductList",
                        code = "not_initialized",
                        message = "GooglePayManager not initialized",
                    )
                // 通过回调通知调用方
                try {
                    // An exception thrown by the listener is dropped, so the caller still receives
                    // the empty list.
                    listener.invoke(diagnostic)
                } catch (_ : Exception) {
                }
                return emptyList<Any>()
            }
        // The channel query runs on the IO dispatcher, and listener is passed down so the channel
        // can report its own failures the same way.
        return withContext(Dispatchers.IO) {
            googlePayClient.getProductList(deviceConsumptionParams, listener)
        }
    }

    /**
     * 确认购买
     *
     * @param purchase 购买信息
     * @param holder 结果回调
     */
    fun confirmPurchase(
        purchase: PayPurchase,
        holder: (Throwable?) -> Unit,
    ) {
        // The not-initialized path and the channel coroutine both report through this one wrapper
        // around holder.
        val safeObserver = Wrapper2(holder)
        val googlePayClient =
            client ?: run {
                // Without a client, the call fails synchronously with a
                // PaymentChannelInternalError that carries channelErrorCode, and no coroutine is
                // launched.
                k.J(
                    true,
                    "GooglePayManager",
                    "confirmPurchase failed: GooglePayManager not initialized, orderId={}",
                    purchase.orderId,
                )
                // 通过回调通知调用方
                safeObserver.onFailed(
                    PaymentChannelInternalError(
                        channelErrorCode,
                        IllegalStateException("GooglePayManager not initialized"),
                    ),
                )
                return
            }
        // Confirmation runs in the client's own scope, so this returns before it finishes, and the
        // outcome arrives only through safeObserver.
        googlePayClient.scope.launch {
            googlePayClient.ConfirmPurchaseCoroutine(factory = purchase, handler = safeObserver)
        }
    }

    /**
     * 上报支付流程关键节点到观察者
     *
     * 当 error != null 时，附加错误参数一并传递
     *
     * @param orderId 订单号
     * @param stage 阶段标识
     * @param fields 额外字段
     * @param error 异常
     */
    fun reportPaymentStage(
        orderId: String,
        stage: String,
        fields: Map<String, Any> = emptyMap(),
        error: Exception? = null,
    ) {
        try {
            // Error parameters are built only when error is not null. For stage "pay" with no
            // error_source field, the source becomes "GooglePayManager.pay" and the message
            // becomes empty.
            val errorParams: Map<String, Any> = if (error == null) {
                emptyMap()
            } else {
                // A non-String value under error_source or error_msg makes this cast throw; the
                // catch below logs that exception.
                val source = fields["error_source"] as String? ?: "GooglePayManager.$stage"
                val message = fields["error_msg"] as String? ?: ""
                PayErrorReporter.buildErrorParams(source, message, error)
            }
            // On a duplicate key, the value from errorParams replaces the one from fields, and
            // every value is turned into a string. When paymentObserver is null, nothing is sent.
            paymentObserver?.onBillingEvent(orderId, stage, (fields + errorParams).mapValues { it.value.toString() }, error)
        } catch (e: Exception) {
            // The failure is logged rather than rethrown, so a broken observer cannot interrupt
            // the caller's payment step.
            k.J(false, "GooglePayManager", "payment observer failed: stage={}", stage, e)
        }
    }

    /**
     * Activity 恢复后的处理逻辑
     *
     * 用于检测用户从支付流程返回，并检查订单支付状态。
     */
    fun onActivityResumed(activity: BaseActivity) {
        // The resume is reported even before init, and it carries an empty order id.
        reportPaymentStage(
            orderId = "",
            stage = "host_resume",
        )

        client?.let { client ->
            client.logger.println(3, "Activity恢复: ${activity.javaClass.simpleName}")

            // 支付流程中的 Activity 切换，不视为异常恢复
            if (client.payInProgress) {
                // While a payment is running, Activity switches are ignored, so no status query or
                // recovery starts in the middle of the payment flow.
                return
            }

            // 支付 Activity 恢复且订单号仍存在：视为从支付流程返回
            val isActivityRecover =
                client.activity == activity && client.orderId.isNotEmpty()

            // If the same activity comes back with an order id set, the inapp purchases are
            // queried for that order. If there is no order id, pending purchases are checked for
            // recovery. A different activity with an order id set leads to neither step.
            if (isActivityRecover) {
                client.logger.println(3, "用户从支付流程返回")
                if (client.orderId.isNotEmpty()) {
                    client.logger.println(3, "检查订单支付状态: ${client.orderId}")
                    client.queryPurchases("inapp", PurchaseQueryHandler(client, 1))
                }
            } else if (client.orderId.isEmpty()) {
                // 无进行中的订单 → 检查是否有未完成的支付
                client.checkPurchasesNeedRecover()
            }
        }
    }

    /**
     * 释放恢复处理标记
     */
    fun releaseRecoveryToken(token: String) {
        // Nothing happens when there is no client or the token is empty.
        client?.let { client ->
            if (token.isNotEmpty()) {
                // Removing the token drops its processed mark. The log records whether it was
                // present and only its length, never the token itself.
                val removed = client.processedTokens.remove(token)
                client.logger.println(4, "释放恢复处理标记, $removed token.len=${token.length}")
            }
        }
    }

    /**
     * 初始化GooglePay渠道客户端
     *
     * @param activity 应用实例
     */
    @Synchronized
    fun init(activity: ObsaTorApp) {
        // 防重入：已初始化则直接返回
        val currentClient = client
        // Together with @Synchronized, this check lets only the first call build a client, so
        // later changes to purchaseListener never reach it.
        if (currentClient != null) {
            k.J(false, "GooglePayManager", "init skipped: already initialized")
            return
        }

        log.println(4, "GooglePayManager初始化")

        // 创建客户端管理器
        val newClient = GooglePayChannel2()

        // 注册自动恢复处理器
        val handler = purchaseListener
        newClient.purchaseRecoverHandler = handler

        // 异步初始化客户端
        val safeContext = activity.applicationContext.applicationContext
        // Setup runs asynchronously and client is published right after it starts, so calls made
        // just after init can reach a client whose TaskRecord has not finished.
        newClient.scope.launch {
            newClient.TaskRecord(applicationContext = safeContext)
        }

        // The field is set last, after the recover handler is in place, so a visible client always
        // has purchaseListener's value from init time.
        client = newClient
    }
}
