/*
 * Runs Google Play Billing for one payment channel: TaskRecord validates the device and connects a
 * BillingClient, pay queries the chosen product's details and hands the answer to EventForwarder,
 * and purchase results arrive in handlePurchases for a live payment or in
 * handleUnconfirmedPurchases for recovering unacknowledged ones. The fields orderId, payCallback,
 * payParams and activity describe the payment in flight; a non-empty orderId blocks the recovery
 * paths, and onPayFailed and handlePurchases both clear all four when they finish. lastError keeps
 * the latest init or connection diagnostic, so later product queries and payment failures can
 * report why Billing was unusable. processedTokens stops one purchase token from being delivered
 * twice across these paths, and confirmWithRetry acknowledges or consumes a token with up to three
 * attempts.
 */
package app.billing3

import app.registry.TabRegistry
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.account.GameSyncRepository
import app.callback.PayErrorReporter
import app.callback.PayFailureDiagnostic
import app.callback.ProductInfo2
import app.callback.PayPurchase
import app.callback.Payment2
import app.callbacks2.DelegatingListener
import app.dispatch4.EventForwarder
import app.dispatch4.PurchaseQueryListener
import app.dispatch7.MultiTypeHolder
import app.log.LogUtils
import app.log.VerificationLogger
import app.monitor5.TaggedHolder
import app.vip.PurchaseRecoveryManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.obsator.googlepay.base.ASDKException
import com.obsator.googlepay.base.BillingUnavailableException
import com.obsator.googlepay.base.ChannelInitializeException
import com.obsator.googlepay.base.ItemUnavailableException
import com.obsator.googlepay.base.PayServiceNotSupportedException
import com.obsator.googlepay.base.PayServiceTransientException
import com.obsator.googlepay.base.PaymentCanceledException
import com.obsator.googlepay.base.PaymentChannelInternalError
import com.obsator.page.vip.VipRechargeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import vip.recharge.ProcessPaymentLambda
import vip.recharge.SubscriptionFlowLambda

class GooglePayChannel2 {

    private val TAG = "GooglePayChannel"
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope;
     * work runs on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var activity: Activity? = null
    var payParams: Payment2? = null
    var payCallback: MultiTypeHolder? = null
    var payStartTime = 0L
    var failCount = 0
    /**
     * Empty means no payment is in flight: checkPurchasesNeedRecover and
     * handleUnconfirmedPurchases return early while it is non-empty. It is volatile because
     * Billing callbacks read it off the thread that clears it.
     */
    @Volatile var orderId: String = ""
    /**
     * Set false at the start of pay, in onPayFailed and in handlePurchases; nothing shown here
     * sets it true.
     */
    var payInProgress = false
    val log = VerificationLogger(TAG)
    // The name the other billing classes (GooglePayManager, SubsPurchaseMatcher, ...) read it by.
    val logger: VerificationLogger get() = log

    /**
     * Holds the connection result that TaskRecord completes and awaitConnection waits on.
     */
    val timer = TaggedHolder(29)
    @Volatile var billingClient: BillingClient? = null
    /**
     * True only after a setup answer of OK, and false again after a service disconnect; pay,
     * getProductList and checkPurchasesNeedRecover all gate on it.
     */
    @Volatile var billingConnected = false
    /**
     * Written by the init checks and by a failed connection setup. getProductList hands it to its
     * listener, and onPayFailed reuses it when a pay fails for lack of a client or connection.
     */
    @Volatile internal var lastError: PayFailureDiagnostic? = null

    // Tokens already handed on, so the same purchase is not delivered twice
    val processedTokens = ConcurrentHashMap.newKeySet<String>()

    /**
     * Receives purchases found outside a live payment: recovered unacknowledged ones, and
     * PURCHASED results that arrive while payCallback is null.
     */
    var purchaseRecoverHandler: ((List<PayPurchase>) -> Unit)? = null

    /**
     * Passed to the BillingClient builder in TaskRecord as its purchases-updated listener.
     */
    val billingListener = DelegatingListener(this, 4)

    /**
     * Suspends for up to 10 seconds on the connection flag. On a false result it records an
     * initialization_timeout diagnostic in lastError, which getProductList passes on to its
     * listener. It returns the flag as is, so true means setup answered OK in time.
     */
    @JvmName("awaitConnection")
    internal suspend fun awaitConnection(): Boolean {
        val connected = timer.awaitFlag(10_000L)
        if (!connected) {
            lastError = PayFailureDiagnostic(
                stage = "query_product",
                source = "GooglePayChannel.init",
                code = "initialization_timeout",
                message = "Timed out waiting for the initial Billing connection"
            )
            androidx.core.widget.k.J(false, TAG, "initial Billing connection timed out", arrayOf<Any?>())
        }
        return connected
    }

    /**
     * Acknowledges (isAcknowledge true) or consumes purchaseToken, making up to three attempts
     * with a 2 second pause after each failed one, so at most 4 seconds of waiting. It returns the
     * first OK result at once. Otherwise it returns the last non-OK result, or null if every
     * attempt threw. eventCallback gets null after each attempt that got an answer, OK or not, and
     * gets the exception after each attempt that threw.
     */
    @JvmName("confirmWithRetry")
    internal suspend fun confirmWithRetry(
        client: BillingClient,
        purchaseToken: String,
        orderId: String,
        isAcknowledge: Boolean,
        eventCallback: (Exception?) -> Unit
    ): BillingResult? {
        var lastResult: BillingResult? = null
        for (attempt in 1..3) {
            try {
                val billingResult = if (isAcknowledge) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    // Acknowledge has only a callback form, so the callback is bridged into a
                    // suspension; consume uses the suspending consumePurchase extension instead.
                    suspendCancellableCoroutine<BillingResult> { continuation ->
                        client.acknowledgePurchase(params) { ackResult -> continuation.resume(ackResult) }
                    }
                } else {
                    val result = client.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build())
                    result.billingResult
                }
                eventCallback.invoke(null)
                val responseCode = billingResult.responseCode
                // Kept so that, after three non-OK answers, the caller still sees the final
                // response code and debug message.
                lastResult = billingResult
                if (responseCode == BillingClient.BillingResponseCode.OK) return billingResult
                androidx.core.widget.k.J(
                    true,
                    TAG,
                    "confirmWithRetry failed: attempt={}/{}, orderId={}, code={}, msg={}",
                    arrayOf(attempt, 3, orderId, billingResult.responseCode, billingResult.debugMessage)
                )
            } catch (e: Exception) {
                eventCallback.invoke(e)
                androidx.core.widget.k.J(
                    false,
                    TAG,
                    "confirmWithRetry failed: attempt={}/{}, orderId={}, msg={}",
                    arrayOf(attempt, 3, orderId, e.message ?: "", e)
                )
            }
            // No pause after the third attempt, so the loop returns as soon as the retries are
            // exhausted.
            if (attempt < 3) {
                delay(2000L)
            }
        }
        return lastResult
    }

    /**
     * One Billing query for all productIds of a single productType. The coroutine resumes through
     * ProductDetailsListener, which also gets eventCallback, so the result type is whatever that
     * listener resumes with; getProductList casts it to a list.
     */
    private suspend fun queryProductDetails(
        client: BillingClient,
        productIds: List<String>,
        productType: String,
        eventCallback: (PayFailureDiagnostic) -> Unit
    ): Any? {
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        return suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(
                params,
                ProductDetailsListener(productType, eventCallback, this, productIds, continuation)
            )
        }
    }

    /**
     * Runs three checks in order: Play services availability, the BILLING permission, then an
     * installed Play Store. The first failure logs, records a query_product diagnostic in
     * lastError and throws ChannelInitializeException, so later checks are skipped. Returning
     * normally means all three passed.
     */
    private fun validateEnvironment(context: Context) {
        log.logRaw(Log.INFO, "开始初始化Google Pay渠道")
        LogUtils.debug("GooglePayValidator", "开始验证Google Play服务可用性")

        // Every outcome, including an exception while checking, becomes either BillingSuccess or a
        // BillingError, so the check after this block decides on a single value.
        val validation = try {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            val result = googleApiAvailability.isGooglePlayServicesAvailable(context)
            if (result != ConnectionResult.SUCCESS) {
                androidx.core.widget.k.J(
                    true,
                    "GooglePayValidator",
                    "isGooglePlayServicesAvailable failed: gms_code={}",
                    arrayOf(result)
                )
            }
            when (result) {
                ConnectionResult.SUCCESS -> {
                    LogUtils.debug("GooglePayValidator", "Google Play服务可用")
                    BillingSuccess()
                }
                // Each raw availability code below maps to the GooglePlayErrorType named in its
                // branch; any other non-success code becomes UNKNOWN_ERROR and keeps the raw code.
                9 -> {
                    LogUtils.warning("GooglePayValidator", "Google Play服务无效")
                    BillingError(
                        GooglePlayErrorType.SERVICE_INVALID,
                        "Google Play服务无效，请重新安装",
                        result
                    )
                }
                1 -> {
                    LogUtils.warning("GooglePayValidator", "Google Play服务未安装")
                    BillingError(
                        GooglePlayErrorType.SERVICE_MISSING,
                        "Google Play服务未安装，请安装Google Play服务",
                        result
                    )
                }
                2 -> {
                    LogUtils.warning("GooglePayValidator", "Google Play服务版本过低")
                    BillingError(
                        GooglePlayErrorType.SERVICE_VERSION_UPDATE_REQUIRED,
                        "Google Play服务版本过低，请更新到最新版本",
                        result
                    )
                }
                3 -> {
                    LogUtils.warning("GooglePayValidator", "Google Play服务被禁用")
                    BillingError(
                        GooglePlayErrorType.SERVICE_DISABLED,
                        "Google Play服务被禁用，请在设置中启用",
                        result
                    )
                }
                else -> {
                    LogUtils.warning("GooglePayValidator", "Google Play服务不可用，错误代码: $result")
                    BillingError(
                        GooglePlayErrorType.UNKNOWN_ERROR,
                        "Google Play服务不可用，错误代码: $result",
                        result
                    )
                }
            }
        } catch (e: Exception) {
            androidx.core.widget.k.J(
                false,
                "GooglePayValidator",
                "isGooglePlayServicesAvailable failed: {}",
                arrayOf(e.message ?: "", e)
            )
            // No response code is available here, so the diagnostic code at the failure step falls
            // back to the error type's name, "EXCEPTION".
            BillingError(
                GooglePlayErrorType.EXCEPTION,
                "验证Google Play服务时发生异常: ${e.message}",
                null
            )
        }
        if (validation is BillingError) {
            androidx.core.widget.k.J(
                true,
                TAG,
                "init.isGooglePlayServicesAvailable failed: errorType={}, msg={}",
                arrayOf(validation.errorType, validation.message)
            )
            androidx.core.widget.k.x(context, "init.isGooglePlayServicesAvailable")
            lastError = PayFailureDiagnostic(
                stage = "query_product",
                source = "GooglePayChannel.init.isGooglePlayServicesAvailable",
                code = validation.responseCode?.toString() ?: validation.errorType.name,
                message = "${validation.errorType}: ${validation.message}"
            )
            throw ChannelInitializeException("Google Play not available", null)
        }

        // Checks whether the app's own package holds the BILLING permission; an exception during
        // the lookup counts as not granted.
        val hasBillingPermission = try {
            val permission = "com.android.vending.BILLING"
            val packageManager = context.packageManager
            val result = packageManager.checkPermission(permission, context.packageName)
            val available = result == PackageManager.PERMISSION_GRANTED
            LogUtils.debug("GooglePayValidator", "Billing权限可用性: $available")
            available
        } catch (e: Exception) {
            androidx.core.widget.k.J(
                false,
                "GooglePayValidator",
                "isBillingPermissionAvailable failed: {}",
                arrayOf(e.message ?: "", e)
            )
            false
        }
        if (!hasBillingPermission) {
            androidx.core.widget.k.J(
                true,
                TAG,
                "init.isBillingPermissionAvailable failed: BILLING permission missing",
                arrayOf<Any?>()
            )
            androidx.core.widget.k.x(context, "init.isBillingPermissionAvailable")
            lastError = PayFailureDiagnostic(
                stage = "query_product",
                source = "GooglePayChannel.init.isBillingPermissionAvailable",
                code = "billing_permission_unavailable",
                message = "Billing permission not available"
            )
            throw ChannelInitializeException("Billing permission not available", null)
        }

        // getPackageInfo throws NameNotFoundException when the Play Store package is absent; that,
        // or any other exception, counts as not installed.
        val hasPlayStore = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            LogUtils.debug("GooglePayValidator", "Google Play商店已安装")
            true
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.warning("GooglePayValidator", "Google Play商店未安装")
            false
        } catch (e: Exception) {
            androidx.core.widget.k.J(
                false,
                "GooglePayValidator",
                "isGooglePlayStoreInstalled failed: {}",
                arrayOf(e.message ?: "", e)
            )
            false
        }
        if (!hasPlayStore) {
            androidx.core.widget.k.J(
                true,
                TAG,
                "init.isGooglePlayStoreInstalled failed: Play Store missing",
                arrayOf<Any?>()
            )
            androidx.core.widget.k.x(context, "init.isGooglePlayStoreInstalled")
            lastError = PayFailureDiagnostic(
                stage = "query_product",
                source = "GooglePayChannel.init.isGooglePlayStoreInstalled",
                code = "play_store_unavailable",
                message = "Google Play Store not installed"
            )
            throw ChannelInitializeException("Google Play Store not installed", null)
        }

        log.logRaw(Log.INFO, "Google Pay前置校验全部通过")
    }

    /**
     * GooglePayManager.init's work in the channel's scope: check Play services, the BILLING permission
     * and the Play Store (a failure leaves its diagnostic in lastError), then connect the billing
     * client with the channel's purchase listener. The connection flag that awaitConnection waits for
     * is set by the first setup answer; a failed check or setup sets it false at once.
     */
    fun TaskRecord(applicationContext: Context) {
        // The holder's value is cast to the deferred that awaitConnection depends on; each path
        // below completes it once, with false on a failed check or setup and true on OK.
        val connection = timer.value as CompletableDeferred<Boolean>
        try {
            validateEnvironment(applicationContext)
        } catch (e: ChannelInitializeException) {
            // The init runs in the channel's scope: a throw here would take the process down.
            connection.complete(false)
            return
        }
        // Pending purchases are enabled for one-time products, so purchases can reach the PENDING
        // branch of handlePurchases.
        val client = BillingClient.newBuilder(applicationContext)
            .setListener(billingListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // Stored before startConnection, so getProductList sees a client and waits on
        // awaitConnection instead of failing at once. When a check fails, this line is never
        // reached and the client stays null.
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                billingConnected = connected
                if (connected) {
                    logger.logRaw(Log.INFO, "Google Pay渠道初始化成功")
                    // Runs the recovery check right after a good connection, so unacknowledged
                    // in-app purchases from earlier sessions are offered to
                    // purchaseRecoverHandler.
                    checkPurchasesNeedRecover()
                } else {
                    lastError = PayFailureDiagnostic(
                        stage = "query_product",
                        source = "GooglePayChannel.init.startConnection",
                        code = billingResult.responseCode.toString(),
                        message = billingResult.debugMessage ?: "",
                    )
                }
                // Completed after billingConnected and lastError are written, so a caller woken by
                // awaitConnection already sees the flag and any diagnostic.
                connection.complete(connected)
            }

            override fun onBillingServiceDisconnected() {
                // Only the flag is cleared; pay and getProductList then refuse until a later setup
                // answer sets it true again.
                billingConnected = false
            }
        })
    }

    /**
     * Starts a purchase by asking Billing for the details of params.channelProductId. A missing
     * client or lost connection ends at once in onPayFailed with its default source, which lets
     * onPayFailed reuse the init diagnostic from lastError.
     */
    fun pay(activity: Activity, params: Payment2, eventCallback: Int) {
        payInProgress = false

        val client = billingClient
        if (client == null) {
            androidx.core.widget.k.J(true, TAG, "pay failed: channel not initialized, orderId={}", arrayOf(params.orderId))
            androidx.core.widget.k.x(activity, "pay.channel_not_initialized")
            onPayFailed(
                PaymentChannelInternalError(
                    GooglePayManager.channelErrorCode,
                    IllegalStateException("channel not initialized")
                )
            )
            return
        }
        if (!billingConnected) {
            androidx.core.widget.k.J(true, TAG, "pay failed: billing service disconnected, orderId={}", arrayOf(params.orderId))
            androidx.core.widget.k.x(activity, "pay.billing_service_disconnected")
            onPayFailed(
                PaymentChannelInternalError(
                    GooglePayManager.channelErrorCode,
                    IllegalStateException("billing service not connected")
                )
            )
            return
        }

        payStartTime = System.currentTimeMillis()
        // The isSubscription custom value picks SUBS or INAPP; a missing value counts as false, so
        // the default is a one-time product.
        val isSubscription = params.getCustomValue<Boolean>(false, "isSubscription") ?: false
        val productType = if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val products = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(params.channelProductId)
                .setProductType(productType)
                .build()
        )
        val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        log.logRaw(Log.INFO, "开始查询商品详情")
        // The details answer goes to an EventForwarder built from this channel, the activity,
        // params and eventCallback; the rest of the payment continues from that callback.
        client.queryProductDetailsAsync(
            productDetailsParams,
            EventForwarder(this, activity, params, eventCallback, 4)
        )
    }

    /**
     * Ends the current payment as failed: attaches a diagnostic to the exception, reports a
     * billing_failed stage, counts the failure, tells the screen's view model, then clears the
     * payment state. The report runs before orderId is cleared, so it still carries this payment's
     * orderId.
     */
    fun onPayFailed(
        userException: ASDKException,
        source: String = "GooglePayChannel.pay",
        result: BillingResult? = null
    ) {
        var resolved = userException
        val lastDiag: PayFailureDiagnostic? = lastError
        // Reuses init's diagnostic only for the default source when the client is missing or
        // disconnected, relabelled to stage "billing", so the report shows the real cause (for
        // example a missing Play Store) rather than a generic precondition.
        val diag = if (source == "GooglePayChannel.pay" &&
            (billingClient == null || !billingConnected) && lastDiag != null
        ) {
            PayFailureDiagnostic(
                stage = "billing",
                source = lastDiag.source,
                code = lastDiag.code,
                message = lastDiag.message
            )
        } else {
            val stage = if (source.contains("queryProductDetails")) "query_product" else "billing"
            val code = result?.responseCode?.toString() ?: "precondition_failed"
            // Joins the cause's message (or the exception's own) with a non-blank Billing debug
            // message: cause "timeout" and debug "service down" give "timeout; service down".
            // Blank or missing parts are left out.
            val message = listOfNotNull(
                resolved.cause?.message ?: resolved.message,
                result?.debugMessage?.takeIf { !it.isBlank() }
            ).joinToString("; ")
            PayFailureDiagnostic(stage = stage, source = source, code = code, message = message)
        }
        resolved.diagnostic = diag

        GooglePayManager.reportPaymentStage(
            orderId,
            "billing_failed",
            mapOf(
                "pay_status" to if (resolved is PaymentCanceledException) "cancel" else "fail",
                "fail_code" to resolved.javaClass.simpleName + when (val r = resolved) {
                    is BillingUnavailableException -> "(${r.responseCode})"
                    is PayServiceTransientException -> "(${r.responseCode})"
                    is PayServiceNotSupportedException -> "(${r.responseCode})"
                    else -> ""
                },
                "fail_stage" to diag.stage,
                "error_type" to resolved.javaClass.name,
                "error_code" to diag.code,
                "error_source" to diag.source,
                "error_msg" to PayErrorReporter.sanitizeMessage(diag.message)
            ),
            resolved
        )
        androidx.core.widget.k.J(false, "GooglePayChannel", "onPayFailed: orderId={}, msg={}", arrayOf(orderId, resolved.message ?: "", resolved))
        // The counter is bumped under the channel's lock, since failures can be reported from
        // different callback threads.
        synchronized(this) {
            failCount++
        }
        payCallback?.let { holder ->
            (holder.value as VipRechargeActivity).viewModel.onGooglePayFailed(resolved)
        }
        payInProgress = false
        orderId = ""
        payCallback = null
        payParams = null
        activity = null
    }

    /**
     * Combines the pending payment (payParams) with the store purchase. With no pending payment,
     * the app-side fields are empty strings and productType is "inapp". The store's orderId,
     * product, token, signature and raw JSON go into channelExtraData as a JSON string.
     */
    fun buildPurchaseInfo(purchase: Purchase, purchaseState: Int): PayPurchase {
        val pendingPayment = payParams
        val details = JSONObject().apply {
            put("orderId", purchase.orderId ?: "")
            put("productId", purchase.products.firstOrNull() ?: "")
            put(
                "productType",
                if (pendingPayment?.getCustomValue<Boolean>(false, "isSubscription") ?: false) {
                    "subs"
                } else {
                    "inapp"
                }
            )
            put("purchaseToken", purchase.purchaseToken)
            put("signature", purchase.signature)
            put("originalJson", purchase.originalJson)
        }
        return PayPurchase(
            orderId = pendingPayment?.orderId ?: "",
            productId = pendingPayment?.productId ?: "",
            userId = pendingPayment?.userId ?: "",
            price = pendingPayment?.price ?: "",
            token = purchase.purchaseToken,
            priceAmountMicros = GooglePayManager.channelErrorCode,
            channelOrderId = purchase.orderId ?: "",
            state = purchaseState,
            channelLotNo = 0,
            channelExtraData = details.toString(),
            createTime = System.currentTimeMillis()
        )
    }

    /**
     * The store's details of [productIds] (GooglePayManager.getProductList): one-time products, then
     * subscriptions (one entry per offer), once Billing is connected. A failed query reports its
     * diagnostic to [listener]; a billing error that has a payment exception throws it. With no
     * connection the diagnostic left by init (or a not-connected one) goes to [listener] and the list
     * is empty.
     */
    internal suspend fun getProductList(
        productIds: List<*>,
        listener: (PayFailureDiagnostic) -> Unit,
    ): List<ProductInfo2> {
        val ids = productIds.map { it.toString() }
        val client = billingClient
        if (client == null || !(billingConnected || awaitConnection())) {
            androidx.core.widget.k.J(true, TAG, "getProductList failed: billing service not connected, ids={}", arrayOf<Any?>(ids))
            // A listener that throws is ignored here, so the caller still gets the empty list.
            try {
                listener.invoke(
                    lastError ?: PayFailureDiagnostic(
                        stage = "query_product",
                        source = "GooglePayChannel.getProductList",
                        code = "service_disconnected",
                        message = "Billing service is not connected",
                    )
                )
            } catch (_: Exception) {
            }
            return emptyList()
        }
        // Empty ids return before any query but after the connection check, so a disconnected
        // channel still reports its diagnostic.
        if (ids.isEmpty()) return emptyList()
        // Two queries run one after the other, INAPP then SUBS, and their results are
        // concatenated; a null result becomes empty, and elements that are not ProductInfo2 are
        // dropped.
        return listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).flatMap { type ->
            (queryProductDetails(client, ids, type, listener) as List<*>?).orEmpty().filterIsInstance<ProductInfo2>()
        }
    }

    /**
     * Looks for unacknowledged purchases to recover, but only when no payment is in flight and
     * Billing is connected. Only in-app purchases are queried; PurchaseQueryHandler carries the
     * results onward.
     */
    fun checkPurchasesNeedRecover() {
        log.logRaw(Log.DEBUG, "检查是否有需要恢复的购买")
        if (orderId.isNotEmpty()) {
            log.logRaw(Log.DEBUG, "有支付正在进行，跳过恢复检查")
            return
        }
        if (!billingConnected) {
            androidx.core.widget.k.J(false, TAG, "checkPurchasesNeedRecover failed: billing service disconnected", arrayOf<Any?>())
            return
        }
        queryPurchases("inapp", PurchaseQueryHandler(this, 0))
    }

    /**
     * A missing client still calls eventCallback, with an empty list, so the caller always gets an
     * answer. Otherwise the async query's answer goes through PurchaseQueryListener, tagged with
     * productType.
     */
    fun queryPurchases(productType: String, eventCallback: (List<Purchase>) -> Unit) {
        val client = billingClient
        if (client == null) {
            androidx.core.widget.k.J(true, TAG, "queryPurchases failed: BillingClient missing, productType={}", arrayOf(productType))
            eventCallback.invoke(emptyList())
            return
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        client.queryPurchasesAsync(params, PurchaseQueryListener(eventCallback, productType))
    }

    /**
     * Handles the purchases Billing returns for the current payment. PURCHASED ones go to the live
     * screen's view model, or to purchaseRecoverHandler when there is no screen. PENDING ones only
     * update the screen, and other states are reported. The payment state is cleared after the
     * loop in every case.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        log.logRaw(Log.DEBUG, "处理${purchases.size}笔购买")
        val callback = payCallback
        for (purchase in purchases) {
            log.logRaw(Log.DEBUG, "处理购买 - orderId: ${purchase.orderId}, 状态: ${purchase.purchaseState}")
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    GooglePayManager.reportPaymentStage(
                        orderId,
                        "billing_purchased",
                    )
                    val token = purchase.purchaseToken
                    // Marks the token first, so handleUnconfirmedPurchases skips it if a recovery
                    // query sees the same purchase.
                    processedTokens.add(token)
                    if (callback != null) {
                        val info = buildPurchaseInfo(purchase, 1)
                        val viewModel = (callback.value as VipRechargeActivity).viewModel
                        val pendingPurchases = viewModel.recoveredOrders
                        // A token the view model has already handled is skipped, so a repeated
                        // callback does not credit the order twice.
                        if (viewModel.handledOrderIds.contains(info.token)) {
                            continue
                        }
                        // The screen is gone: keep the token so the purchase can be recovered later
                        if (!viewModel.viewModelScope.isActive) {
                            PurchaseRecoveryManager.consumePendingToken(info.token)
                            continue
                        }
                        // An entry already queued for this token is replaced only when it lacks an
                        // orderId and the new one has one. Either way no second processing run
                        // starts.
                        val existing = pendingPurchases[info.token]
                        if (existing != null) {
                            if (existing.orderId.isNullOrBlank() && !info.orderId.isNullOrBlank()) {
                                pendingPurchases[info.token] = info
                            }
                            continue
                        }
                        pendingPurchases[info.token] = info
                        val currentUser = TabRegistry.syncRepository?.snapshot
                        // The in-flight flag is raised before the processing coroutine launches,
                        // so the screen shows the order as busy from the moment it is queued.
                        viewModel._isOrderInFlight.value = true
                        viewModel.viewModelScope.launch { ProcessPaymentLambda(viewModel, currentUser, info).process() }
                    } else {
                        purchaseRecoverHandler?.invoke(
                            listOf(
                                buildPurchaseInfo(purchase, 1)
                            )
                        )
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    GooglePayManager.reportPaymentStage(
                        orderId,
                        "billing_pending",
                    )
                    androidx.core.widget.k.J(false, TAG, "handlePurchases pending: orderId={}", arrayOf(purchase.orderId))
                    if (callback != null) {
                        val info = buildPurchaseInfo(purchase, 3)
                        val viewModel = (callback.value as VipRechargeActivity).viewModel
                        viewModel.logger.logRaw(Log.INFO, "onGooglePayPending orderId=${info.orderId}")
                        // The in-flight flag stays raised only while recovered orders are still
                        // queued; a pending purchase starts no processing run of its own.
                        viewModel._isOrderInFlight.value = viewModel.recoveredOrders.isNotEmpty()
                        viewModel.viewModelScope.launch { SubscriptionFlowLambda(viewModel).emitPostTask() }
                    }
                }
                else -> {
                    GooglePayManager.reportPaymentStage(
                        orderId,
                        "billing_unknown_purchase_state",
                        mapOf("purchase_state" to purchase.purchaseState.toString())
                    )
                    androidx.core.widget.k.J(
                        false,
                        TAG,
                        "handlePurchases failed: orderId={}, invalid purchaseState={}",
                        arrayOf(purchase.orderId, purchase.purchaseState)
                    )
                }
            }
        }
        payInProgress = false
        orderId = ""
        payCallback = null
        payParams = null
        activity = null
    }

    /**
     * Turns unacknowledged PURCHASED purchases of one productType into PayPurchase records for
     * purchaseRecoverHandler. It does nothing while a payment is in flight or when no handler is
     * set.
     */
    fun handleUnconfirmedPurchases(productType: String, purchases: List<Purchase>) {
        log.logRaw(Log.DEBUG, "查询到${purchases.size}笔[$productType]购买")
        if (orderId.isNotEmpty()) return
        val recoverCallback = purchaseRecoverHandler ?: run {
            androidx.core.widget.k.J(
                false,
                TAG,
                "handleUnconfirmedPurchases failed: missing purchaseRecoverHandler, count={}",
                arrayOf(purchases.size)
            )
            return
        }

        // processedTokens.add returns false for a token already present, so duplicates drop out
        // here. Because of the short-circuit, only purchases that pass the state and
        // acknowledgement tests are marked.
        val pendingPurchases = purchases.filter { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged &&
                processedTokens.add(purchase.purchaseToken)
        }
        log.logRaw(Log.DEBUG, "过滤后${pendingPurchases.size}笔[$productType]购买")
        if (pendingPurchases.isEmpty()) return

        val purchases = pendingPurchases.map { purchase ->
            PayPurchase(
                orderId = purchase.accountIdentifiers?.obfuscatedProfileId ?: "",
                productId = purchase.products.firstOrNull() ?: "",
                userId = purchase.accountIdentifiers?.obfuscatedAccountId ?: "",
                price = "",
                token = purchase.purchaseToken,
                priceAmountMicros = GooglePayManager.channelErrorCode,
                channelOrderId = purchase.orderId ?: "",
                state = 0,
                channelLotNo = 0,
                channelExtraData = JSONObject().apply {
                    put("orderId", purchase.orderId ?: "")
                    put("productId", purchase.products.firstOrNull() ?: "")
                    put("productType", productType)
                    put("purchaseToken", purchase.purchaseToken)
                    put("signature", purchase.signature)
                    put("originalJson", purchase.originalJson)
                }.toString(),
                createTime = System.currentTimeMillis()
            )
        }
        try {
            recoverCallback.invoke(purchases)
        } catch (e: Exception) {
            // Release the tokens so a later query can deliver them again
            purchases.forEach { processedTokens.remove(it.token) }
            throw e
        }
    }

    companion object {
        /**
         * Maps a Billing response code to the channel's payment exception. Codes not listed, OK
         * and USER_CANCELED included, give null and leave the caller to decide. productId appears
         * only in the ITEM_UNAVAILABLE message.
         */
        fun toPayException(responseCode: Int, productId: String): ASDKException? = when (responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BillingUnavailableException(
                responseCode
            )
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.NETWORK_ERROR -> PayServiceTransientException(
                responseCode
            )
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> PayServiceNotSupportedException(
                responseCode
            )
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> ItemUnavailableException(
                "Product with id '$productId' is unavailable in Play Store",
                null
            )
            else -> null
        }
    }
}
