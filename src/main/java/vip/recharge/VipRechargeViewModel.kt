/*
 * Runs the VIP membership purchase page: it checks the login session, loads purchase options from
 * the membership service, and turns them into plan cards. RU-region responses become web pay
 * channels; other regions' Google Play products are joined with server settlements. Purchases
 * start in pay or payGoogle, which claim the in-flight flag and pass order creation to the flow
 * coroutines. Orders come back through registerCreatedOrder, confirmAndPoll and startOrderPolling,
 * which share currentOrderTarget, orderHandlers and orderTrackers. After each suspension a request
 * sequence number and the login snapshot version are checked, so results from a replaced request
 * or account are dropped. Page events travel through eventFlow to observeUiEvents, and lifecycle
 * callbacks mark Google payments and restart polling on resume.
 */
package vip.recharge

import app.registry.TabRegistry
import app.account.SessionSnapshot
import app.account.UserInfo2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ApiError
import app.result.ApiResult
import app.result.BindResult
import app.result.ApiSuccess
import app.auth2.LoginManager
import app.billing3.GooglePayManager
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.play_billing.s1_2
import com.obsator.googlepay.base.ASDKException
import com.obsator.googlepay.base.BillingUnavailableException
import com.obsator.googlepay.base.PayServiceNotSupportedException
import com.obsator.googlepay.base.PayServiceTransientException
import com.obsator.googlepay.base.PaymentCanceledException
import com.obsator.googlepay.base.PurchaseConfirmException
import com.obsator.vip.VIPPaymentBusinessException
import com.obsator.vip.pb.pc_member_svr.nano.CreateMembershipOrderRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipPurchaseOptionsRsp
import com.obsator.vip.pb.pc_member_svr.nano.SubscriptionInfo
import app.vip.BillingProducts
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import app.log.VerificationLogger
import app.membership.MembershipService
import com.obsator.vip.pb.pc_member_svr.nano.GetSubscriptionInfoRsp
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipOrderStatusRsp
import app.model.DisplayPayChannel
import app.model.VipPayChannelUiState
import app.model.VipRechargeGoogleItemUiState
import app.model.VipRechargeGoogleNotFoundItemUiState
import app.model.VipRechargeItemUiState
import app.model.VipRechargeUiState
import org.json.JSONException
import org.json.JSONObject
import app.callback.PayFailureDiagnostic
import app.callback.PayPurchase
import app.callback.ProductInfo2
import refresh.ConfirmFailedRefresh
import refresh.CreateOrderFailedRefresh
import refresh.RefreshReason
import refresh.RefreshRequest
import app.vip.LaunchTarget
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import app.auth2.LoginStatus
import app.vip.SignedIn
import app.vip.AppScopes
import app.vip.CatalogSnapshot
import app.vip.PayReportContext
import app.vip.PaymentFailReporter
import app.vip.PlayVariant
import app.callback.ResultCallback
import app.vip.PayChannel
import app.vip.ServerProduct
import app.vip.ServerSettlement
import app.vip.VipPaymentTrace
import app.vip.VipReportHelper
import app.vip.PurchaseRecoveryManager
import app.vip.PayMatchDiagnostic
import app.dispatch3.PurchaseFlowCoroutine
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * VIP充值界面ViewModel
 * 负责处理VIP充值相关的UI状态和业务逻辑
 */
class VipRechargeViewModel : ViewModel(), LifecycleEventObserver {
    // 仓库对象
    private val paymentRepository = MembershipService()

    internal val logger = VerificationLogger("VipRechargeViewModel")

    // 登录会话校验结果
    private val _loginState = MutableStateFlow<LoginStatus?>(null)
    /**
     * Reset to null at the start of every refreshCatalog and again when the session check lets
     * loading go on; it holds a status only when the check stops loading in the branch that also
     * stores activeSession.
     */
    val loginState: StateFlow<LoginStatus?> = _loginState.asStateFlow()

    // refreshAllData 完成后置为 true
    private val _dataLoaded = MutableStateFlow(false)

    /**
     * Plan cards for the page; every catalog failure path replaces them with an empty
     * VipRechargeUiState, while a successful load fills them through withItems.
     */
    private val _rechargeUiState = MutableStateFlow(VipRechargeUiState())
    val rechargeUiState: StateFlow<VipRechargeUiState> = _rechargeUiState.asStateFlow()

    /**
     * Filled only on the RU path of refreshCatalog, and reset to empty only when the session check
     * yields EXPIRED; the Google path leaves whatever value it held.
     */
    private val _payChannelUiState = MutableStateFlow(VipPayChannelUiState())
    val payChannelUiState: StateFlow<VipPayChannelUiState> = _payChannelUiState.asStateFlow()

    // 当前是否处于下单/轮询中
    internal val _isOrderInFlight = MutableStateFlow(false)
    /**
     * Acts as a one-order-at-a-time gate: pay and payGoogle claim it with compareAndSet(false,
     * true). clearOrderPolling, handleCreateOrderFail, a blank order id in registerCreatedOrder
     * and cancelSubscription's result release it.
     */
    val isOrderInFlight: StateFlow<Boolean> = _isOrderInFlight.asStateFlow()

    // purchase token -> 已恢复的订单
    internal val recoveredOrders = LinkedHashMap<String, PayPurchase>()
    internal val recoveryMutex = Mutex()

    // orderId -> 登记该订单时的会话
    internal val orderTimestamps = LinkedHashMap<String, SessionSnapshot?>()
    /**
     * Order ids that canPollOrder refuses before any other check, whatever the session or current
     * target.
     */
    internal val blockedOrderIds = LinkedHashSet<String>()

    // 已确认过的 purchase token
    internal val handledOrderIds = LinkedHashSet<String>()

    /**
     * Created with no replay and no buffer, so emit suspends until every collector has taken the
     * event, and an event emitted with no collector is lost; values are of mixed types and only
     * Mode ones reach the UI.
     */
    internal val _eventFlow = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = _eventFlow.asSharedFlow()

    /**
     * Recomputed from rsp.region on each successful options load; it selects the RU web catalog
     * over the Google one, AlreadySubscribed over RedirectEvent, and whether code 20057 redirects.
     */
    private val _isRussiaRegion = MutableStateFlow(false)
    val isRussiaRegion: StateFlow<Boolean> = _isRussiaRegion.asStateFlow()

    /**
     * Empty until captureCatalogSnapshot succeeds; refreshCatalog and getGoogleData clear it at
     * their start, so the RU path, which never captures a snapshot, always leaves it empty.
     */
    private var currentSnapshotId: String = ""
    /**
     * Per-order poll callback keyed by order id, invoked once per attempt by startOrderPolling;
     * confirmAndPoll moves the entry when confirmation returns a different order id.
     */
    internal val orderHandlers = LinkedHashMap<String, suspend (Any?) -> Unit>()
    /**
     * Failure reporter per order id, stored by registerCreatedOrder; confirmAndPoll removes and
     * uses it when a recovery confirmation fails, or moves it to a new order id.
     */
    private val orderTrackers = LinkedHashMap<String, PaymentFailReporter>()

    // 订单轮询的次数与间隔
    val maxAttempts = 3
    /**
     * With maxAttempts 3, a poll calls its handler at most three times, at about 0 s, 3 s and 6 s,
     * and clears itself after the last 3-second delay, about 9 s in.
     */
    val pollInterval: Duration = 3.seconds

    /**
     * The last successful options response; payGoogle matches settlements against it. Only an
     * EXPIRED session clears it, and a failed fetch leaves the earlier value in place.
     */
    var lastPurchaseOptionsResult: GetMembershipPurchaseOptionsRsp? = null
    /**
     * Increased by each refreshCatalog; any load whose captured seq no longer equals it was
     * replaced by a newer one and drops its results.
     */
    private var requestSeq = 0L
    private var snapshotSeq = 0L
    /**
     * Login snapshot version under which the current catalog load began; catalogSnapshotId hands
     * out the snapshot id only while the live version still equals it.
     */
    private var snapshotSessionVersion: Long? = null
    /**
     * The order that polling should follow; it is set by registerCreatedOrder and confirmAndPoll,
     * restarted on ON_RESUME and cleared by clearOrderPolling.
     */
    internal var currentOrderTarget: PollingOrder? = null
    internal var orderPollJob: Job? = null
    /**
     * Pay report context for the order in progress; failure reports use it, and for channelType
     * "google" the pause and resume events mark its trace.
     */
    var currentOrder: PayReportContext? = null
    var savedPaymentKey: String? = null
    /**
     * Only moved here: ON_PAUSE copies a non-null value into savedPaymentKey and then clears it.
     */
    var pendingPaymentKey: String? = null
    /**
     * Written only when refreshCatalog stops on the session check, with the user object read when
     * the check answered.
     */
    var activeSession: UserInfo2? = null
    var reportContext: PayReportContext? = null

    // The entry the page was opened from; VipRechargeActivity sets it from its intent before the
    // collectors and the UI start, and the page's click reports carry it.
    var analyticsContext: LaunchTarget? = null

    // The last page event that observeUiEvents took from eventFlow, shown by VipRechargeScreen
    // until dismissed; null when nothing is shown.
    private val _uiEvent = MutableStateFlow<Mode?>(null)
    val uiEvent: StateFlow<Mode?> = _uiEvent.asStateFlow()

    // Set by handleUserCancel when the page should close; VipRechargeScreen finishes the activity.
    private val _closeRequested = MutableStateFlow(false)
    val closeRequested: StateFlow<Boolean> = _closeRequested.asStateFlow()

    /**
     * Back on the page: a shown event is dismissed first; otherwise the page closes. An order
     * still polling is left to the recovery flow (PurchaseRecoveryManager) once the page is gone.
     */
    fun handleUserCancel() {
        if (_uiEvent.value != null) {
            _uiEvent.value = null
            return
        }
        logger.logRaw(4, "handleUserCancel inFlight=${_isOrderInFlight.value}")
        _closeRequested.value = true
    }

    fun dismissUiEvent() {
        _uiEvent.value = null
    }

    /**
     * Reloads the page data when the signed-in account changes while the page is open
     * (refreshCatalog drops results that belong to a replaced user). Runs until the caller's scope
     * ends.
     */
    suspend fun observeRechargeData() {
        // Without a sync repository nothing is observed, so the page never reloads on an account
        // switch.
        val repository = TabRegistry.syncRepository ?: return
        // Mapping to userId with distinctUntilChanged ignores updates for the same user; drop(1)
        // skips the value present when collection starts. A switch, including to signed out
        // (null), reloads the catalog.
        repository.state
            .map { it?.userId }
            .distinctUntilChanged()
            .drop(1)
            .collect { refreshAllData(RefreshRequest) }
    }

    /**
     * The collector of eventFlow (which drops events with no collector): each page event is kept
     * for VipRechargeScreen to show. Runs until the caller's scope ends.
     */
    suspend fun observeUiEvents() {
        // Events that are not Mode are only logged; a new Mode replaces one still on screen.
        eventFlow.collect { event ->
            logger.logRaw(4, "uiEvent ${event::class.simpleName}")
            (event as? Mode)?.let { _uiEvent.value = it }
        }
    }

    /**
     * Exposed without asStateFlow; it turns true after the first refreshAllData returns, whatever
     * refreshCatalog ended with, and the init load never sets it.
     */
    val dataLoaded: StateFlow<Boolean>
        get() = _dataLoaded

    init {
        // Starts the first catalog load. A later ON_CREATE load increments requestSeq, so this
        // load drops its results at its next freshness check if it is still running.
        viewModelScope.launch { refreshCatalog() }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logger.logRaw(4, "onStateChanged: event=$event")
        if (event == Lifecycle.Event.ON_CREATE) {
            TabRegistry.syncRepository?.currentState?.let { user ->
                val userId = user.userId
                // Binding is posted to the AppScopes queue rather than done inline, with the user
                // id read at ON_CREATE.
                AppScopes.queue.post { AppScopes.bindUser(userId) }
            }
            viewModelScope.launch { refreshCatalog() }
            return
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Google 渠道的支付：标记为待定
            currentOrder?.takeIf { it.channelType == "google" }?.let {
                VipPaymentTrace.inferHostLifecycle(it.orderId, true)
            }
            // 暂停时转存 pendingPaymentKey
            pendingPaymentKey?.let { savedPaymentKey = it }
            pendingPaymentKey = null
            return
        }
        // Restarting the current target on resume means a web order is polled again after the
        // external pay page returns; startOrderPolling skips this while a poll job is active or
        // canPollOrder refuses.
        if (event == Lifecycle.Event.ON_RESUME) {
            // Google 渠道的支付：取消待定标记
            currentOrder?.takeIf { it.channelType == "google" }?.let {
                VipPaymentTrace.inferHostLifecycle(it.orderId, false)
            }
            // 恢复时重新拉起当前订单的轮询
            currentOrderTarget?.let { startOrderPolling(it) }
        }
    }

    fun startOrderPolling(target: PollingOrder) {
        val orderId = target.orderId
        // Blocked orders and registered orders from another session or target stop here before any
        // job starts.
        if (canPollOrder(target).not()) return
        // 已有轮询进行中时不重复拉起
        val job = orderPollJob
        if (job != null && job.isActive) {
            logger.logRaw(4, "startOrderPolling skipped, polling in progress orderId=$orderId")
            return
        }

        logger.logRaw(4, "startOrderPolling orderId=$orderId")
        _isOrderInFlight.update { true }
        // The session snapshot is captured once; each attempt compares its version to the live
        // one, so an account switch mid-poll ends polling without calling the handler.
        val session = TabRegistry.syncRepository?.snapshot
        orderPollJob = viewModelScope.launch {
            val handler = orderHandlers[orderId]
            // When no handler is registered for the order id, each attempt only waits, and polling
            // still ends after maxAttempts.
            repeat(maxAttempts) {
                // Example: polling starts at snapshot version 7, and the user switches to version
                // 8 between attempts; the next attempt clears polling and returns without calling
                // the handler.
                if (TabRegistry.syncRepository?.snapshot?.version != session?.version) {
                    clearOrderPolling()
                    return@launch
                }
                handler?.invoke(orderId)
                delay(pollInterval)
            }
            // Reached after every attempt ran without the handler ending polling; the target is
            // dropped, so a later ON_RESUME does not poll this order again.
            clearOrderPolling()
        }
    }

    fun clearOrderPolling() {
        // When called from inside a poll handler (pollOrderStatus), this cancels the very job
        // running it, and its next delay ends it by cancellation.
        orderPollJob?.cancel()
        orderPollJob = null
        currentOrderTarget = null
        // The flag stays true while recoveredOrders holds any purchase, so clearing one poll does
        // not free the page for a new order during recovery.
        _isOrderInFlight.value = recoveredOrders.isNotEmpty()
    }

    fun canPollOrder(target: PollingOrder): Boolean {
        val orderId = target.orderId
        // Order ids not registered in orderTimestamps (such as web orders from
        // registerCreatedOrder) pass whenever they are not blocked.
        if (orderId in blockedOrderIds) return false
        // 已登记的订单仅在其为当前目标且会话未变化时才可轮询
        if (orderId in orderTimestamps) {
            if (currentOrderTarget?.orderId != orderId) return false
            // Example: an order confirmed at snapshot version 7 is refused once the live version
            // is 8, even when it is still currentOrderTarget.
            if (orderTimestamps[orderId]?.version != TabRegistry.syncRepository?.snapshot?.version) return false
        }
        return true
    }

    /**
     * 确认购买后按确认得到的订单号拉起轮询；确认失败时上报并刷新页面数据。
     */
    internal suspend fun confirmAndPoll(order: PayPurchase, isRecovery: Boolean) {
        logger.logRaw(4, "confirmAndPoll orderId=${order.orderId} isRecovery=$isRecovery")
        // The flag is raised before confirming, so pay and payGoogle cannot start another order
        // while confirmation runs.
        _isOrderInFlight.update { true }

        val session = TabRegistry.syncRepository?.snapshot
        var confirmedOrderId: String? = null
        var confirmError: Throwable? = null
        // Verification and confirmation through the recovery manager; its callback carries the result.
        PurchaseRecoveryManager.submitAndConfirm(order, object : ResultCallback {
            override fun onSucceed(systemDns: String) {
                confirmedOrderId = systemDns
            }

            override fun onFailed(error: Throwable) {
                confirmError = error
            }
        })
        // Throws if this coroutine was cancelled during confirmation, so a cancelled caller
        // changes no polling state and emits nothing.
        coroutineContext.ensureActive()
        // Returns without any event when the login session version changed while confirm was
        // running, releasing the in-flight flag unless polling still runs. The result belongs to
        // the old session.
        if (TabRegistry.syncRepository?.snapshot?.version != session?.version) {
            if (orderPollJob?.isActive != true) _isOrderInFlight.value = recoveredOrders.isNotEmpty()
            return
        }

        val newOrderId = confirmedOrderId
        if (newOrderId != null) {
            // The stored trace is found under the purchase's original order id and rewritten to
            // the confirmed one, keeping the old id as original_order_id; this runs only when the
            // ids differ and the new one is not blank.
            synchronized(VipPaymentTrace) {
                val originalOrderId = order.orderId.orEmpty()
                if (originalOrderId != newOrderId && !newOrderId.isBlank()) {
                    val attributes = VipPaymentTrace.findTraceByOrderId(originalOrderId)
                    if (attributes != null) {
                        attributes["original_order_id"] = originalOrderId
                        attributes["order_id"] = newOrderId
                        VipPaymentTrace.save()
                    }
                }
            }
            // handledOrderIds holds purchase tokens; a second confirmation of the same token
            // starts no second poll and only releases the flag when no poll is running.
            if (!handledOrderIds.add(order.token)) {
                if (orderPollJob?.isActive != true) _isOrderInFlight.value = recoveredOrders.isNotEmpty()
                return
            }
            // Tracker and handler follow the order to the id the server confirmed, so polling
            // under the new id still calls the handler and failure reports still find the
            // reporter.
            if (newOrderId != order.orderId) {
                orderTrackers.remove(order.orderId)?.let { orderTrackers[newOrderId] = it }
                orderHandlers.remove(order.orderId)?.let { orderHandlers[newOrderId] = it }
            }
            val target = PollingOrder(newOrderId)
            // The target is set, and the session recorded for it, before startOrderPolling,
            // because canPollOrder accepts a registered order only as the current target with an
            // unchanged session version.
            currentOrderTarget = target
            orderTimestamps[newOrderId] = session
            startOrderPolling(target)
        } else {
            val error = confirmError
            if (error != null) {
                VipReportHelper.logError(
                    "VipRechargeViewModel",
                    "confirmAndPoll failed: orderId={}, isRecovery={}, msg={}",
                    order.orderId,
                    isRecovery,
                    error.message ?: "",
                    error,
                )
                // Stage comes from the exception's diagnostic when present, otherwise "confirm"
                // for PurchaseConfirmException and "verify" for anything else; in recovery, a
                // report is sent only when a tracker was registered for the order id.
                if (isRecovery) {
                    orderTrackers.remove(order.orderId)?.let { reporter ->
                        val diagnostic = (error as? ASDKException)?.diagnostic
                        val stage = if (diagnostic != null) diagnostic.stage
                        else if (error is PurchaseConfirmException) "confirm" else "verify"
                        reporter.report(
                            stage = stage,
                            code = failureCode(error),
                            orderId = order.orderId.orEmpty(),
                            errorSource = "VipRechargeViewModel.confirmAndPoll.recovery",
                            error = error,
                        )
                    }
                } else {
                    // The stored trace for the order id is preferred, with currentOrder as the
                    // fallback; with neither, no pay result is reported.
                    val trace = VipPaymentTrace.getOrderInfo(order.orderId.orEmpty()) ?: currentOrder
                    if (trace != null) {
                        val errorCode = failureCode(error)
                        val diagnostic = (error as? ASDKException)?.diagnostic
                        val stage = if (diagnostic != null) diagnostic.stage
                        else if (error is PurchaseConfirmException) "confirm" else "verify"
                        VipReportHelper.reportPayResult(
                            payContext = trace,
                            status = "fail",
                            errorCode = errorCode,
                            failStage = stage,
                            resultSource = "VipRechargeViewModel.confirmAndPoll",
                            cause = error,
                        )
                    }
                }
                // currentOrder is dropped and polling cleared before the reload, so the failure is
                // not reported a second time against this order.
                currentOrder = null
                clearOrderPolling()
                refreshAllData(ConfirmFailedRefresh)
                // refreshAllData suspends, so the session is checked again; an account switch
                // during the reload suppresses the failure event.
                if (TabRegistry.syncRepository?.snapshot?.version == session?.version) {
                    _eventFlow.emit(if (isRecovery) GooglePayRecoveryFailed(error) else GooglePayFailed("", error))
                }
            }
        }
        // Reached with both results null only when neither callback ran, and the page is told the
        // purchase is pending.
        if (newOrderId != null || confirmError != null) return
        _eventFlow.emit(PurchasePending)
    }

    /**
     * 创建会员订单，并记录下单开始/结束事件。
     */
    internal suspend fun createMembershipOrder(
        plan: DisplayPayChannel,
        isGoogle: Boolean,
        traceId: String,
    ): BindResult<CreateMembershipOrderRsp> {
        // Begin and end stages share traceId; every outcome records an end stage, including
        // ApiError results, which are returned rather than thrown.
        VipPaymentTrace.recordStage(traceId, "order_create_begin", null, emptyMap())
        try {
            val result = requestMembershipOrder(plan, isGoogle)
            // A success records the server's order id; an ApiError records create_status fail
            // merged with the map returned for its code, message and cause.
            val eventData: Map<String, Any?> = when (result) {
                is ApiSuccess -> mapOf(
                    "order_id" to result.data.orderId,
                    "create_status" to "success",
                )
                is ApiError -> mapOf(
                    "create_status" to "fail",
                ) + e5_2.s(result.code.toString(), "VipRechargeViewModel.createMembershipOrder", result.message, result.cause)
            }
            VipPaymentTrace.recordStage(traceId, "order_create_end", null, eventData)
            return result
        } catch (cancellation: CancellationException) {
            VipPaymentTrace.recordStage(traceId, "order_create_end", cancellation, mapOf(
                "create_status" to "interrupted",
                "error_source" to "VipRechargeViewModel.createMembershipOrder",
            ))
            throw cancellation
        } catch (exception: Exception) {
            VipPaymentTrace.recordStage(traceId, "order_create_end", exception, mapOf(
                "create_status" to "exception",
                "error_source" to "VipRechargeViewModel.createMembershipOrder",
            ))
            throw exception
        }
    }

    internal suspend fun handleCreateOrderFail(
        reporter: PaymentFailReporter?,
        failure: ApiError,
    ) {
        val code = failure.code
        val message = failure.message
        VipReportHelper.logError(
            "VipRechargeViewModel",
            "handleCreateOrderFail.createMembershipOrder failed: code={}, msg={}",
            code,
            message,
            failure.cause,
        )
        reporter?.report(
            stage = "create_order",
            code = code.toString(),
            errorMessage = failure.message.orEmpty(),
            errorSource = "VipRechargeViewModel.handleCreateOrderFail.createMembershipOrder",
            error = failure.cause,
        )
        // The flag is released before emitting, because the emit suspends until the page collector
        // takes the event.
        _isOrderInFlight.update { false }
        // Only outside the RU region does code 20057 turn into RedirectEvent; in RU, or with any
        // other code, the message and code are shown as ErrorMsg.
        if (!_isRussiaRegion.value && code == 20057) {
            _eventFlow.emit(RedirectEvent)
        } else {
            _eventFlow.emit(ErrorMsg(message.orEmpty(), code))
        }
        refreshAllData(CreateOrderFailedRefresh)
    }

    /**
     * 恢复 Google 购买：订单号已存在时直接返回；否则按订阅查询得到的 basePlanId 匹配结算方案并重新下单。
     */
    @Throws(VIPPaymentBusinessException::class, JSONException::class)
    private suspend fun onPayGoogleRecovery(
        currentOrder: PayPurchase,
        purchaseOptionsRsp: GetMembershipPurchaseOptionsRsp,
        sink: CreateFailContinuation,
    ): PayPurchase {
        // sink is written as the method goes (stage, failReason, orderId, basePlanId, error), so
        // on any throw the caller can tell where recovery stopped.
        val purchaseData = currentOrder.getCustomData("originalJson") as String
        val currentOrderId = currentOrder.orderId
        val purchaseSign = currentOrder.getCustomData("signature") as String

        val token = currentOrder.token
        // Unparseable purchase JSON yields an empty package name, which then fails the credentials
        // check with missing_purchase_credentials.
        val googlePackageName = try {
            JSONObject(currentOrder.getCustomData("originalJson") as String).optString("packageName")
        } catch (error: Exception) {
            androidx.core.widget.k.J(
                false,
                "PayPurchase.getOriginalPackageName",
                "invalid original purchase JSON: {}",
                error.message ?: "",
                error,
            )
            ""
        }

        if (purchaseData.isBlank() || purchaseSign.isBlank() ||
            token.isBlank() || googlePackageName.isBlank()
        ) {
            sink.failReason = "missing_purchase_credentials"
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "onPayGoogleRecovery failed: missing credentials productId=${currentOrder.productId}" +
                    " dataBlank=${purchaseData.isBlank()} signBlank=${purchaseSign.isBlank()}" +
                    " tokenBlank=${token.isBlank()} packageNameBlank=${googlePackageName.isBlank()}",
            )
            throw IllegalArgumentException("purchaseData or purchaseSign isBlank")
        }

        sink.orderId = currentOrderId
        // A purchase that already carries an order id is returned unchanged, with no subscription
        // query and no new order.
        if (!currentOrderId.isNullOrBlank()) {
            logger.logRaw(4, "onPayGoogleRecovery orderId present, skip createOrder orderId=$currentOrderId")
            return currentOrder
        }

        sink.stage = "subscription_query"
        var queriedBasePlanId = ""
        // The base plan comes from the subscription query by token and package name; on ApiError
        // it stays blank, and the error is kept in sink so the reason below is not overwritten.
        when (val purchaseResult = paymentRepository.fetchConfig(token, googlePackageName) as BindResult<GetSubscriptionInfoRsp>) {
            is ApiSuccess -> purchaseResult.data?.subscription?.planId?.let { queriedBasePlanId = it }
            is ApiError -> {
                sink.error = purchaseResult
                sink.failReason = "subscription_query_failed"
                VipReportHelper.logError(
                    "VipRechargeViewModel",
                    "onPayGoogleRecovery.getSubscriptionInfo failed: code={}, msg={}",
                    purchaseResult.code,
                    purchaseResult.message,
                    purchaseResult.cause,
                )
            }
        }
        sink.basePlanId = queriedBasePlanId
        // Example: a failed query leaves failReason as subscription_query_failed; a successful
        // query with no plan id sets missing_base_plan_id. Both throw the same
        // IllegalStateException.
        if (queriedBasePlanId.isBlank()) {
            if (sink.error == null) {
                sink.failReason = "missing_base_plan_id"
            }
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "onPayGoogleRecovery failed: basePlanId is blank, productId={}",
                currentOrder.productId,
            )
            throw IllegalStateException("recovery settlement not matched productId=${currentOrder.productId}")
        }

        // A purchase already recovered under this token with an order id is returned instead of
        // creating a second order.
        recoveredOrders[token]?.takeIf { !it.orderId.isNullOrBlank() }?.let { return it }
        coroutineContext.ensureActive()

        // The settlement must match both the Play product id and the queried base plan; the first
        // such option in server order wins.
        sink.stage = "settlement_match"
        // 从后端套餐列表匹配当前商品与 basePlanId 对应的结算方案
        val settlementOption = purchaseOptionsRsp.settlements?.firstOrNull { option ->
            logger.logFormatted(
                3,
                "onPayGoogleRecovery matching: productId={}, candidateProductId={}, candidateBasePlanId={}",
                currentOrder.productId,
                option.payProductId,
                option.googleBilling?.basePlanId,
            )
            option.payProductId == currentOrder.productId &&
                option.googleBilling?.basePlanId == queriedBasePlanId
        }
        // A missing settlement and a blank quoteId throw the same exception; failReason tells them
        // apart as settlement_not_found or missing_quote_id.
        if (settlementOption == null || settlementOption.quoteId.isBlank()) {
            sink.failReason = if (settlementOption == null) "settlement_not_found" else "missing_quote_id"
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "onPayGoogleRecovery failed: settlement not matched, productId={}, basePlanId={}, settlementFound={}, quoteIdBlank={}",
                currentOrder.productId,
                queriedBasePlanId,
                settlementOption != null,
                settlementOption?.quoteId.isNullOrBlank(),
            )
            throw IllegalStateException("recovery settlement not matched productId=${currentOrder.productId}")
        }

        logger.logRaw(
            4,
            "onPayGoogleRecovery createOrder begin productId=${currentOrder.productId} quoteId=${settlementOption.quoteId}",
        )
        sink.stage = "create_order"
        // The order is created from the matched quoteId with the same repository call
        // requestMembershipOrder uses; an ApiError becomes VIPPaymentBusinessException carrying
        // its message and code.
        val orderId = when (val result = paymentRepository.fetchStatus(settlementOption.quoteId) as BindResult<CreateMembershipOrderRsp>) {
            is ApiSuccess -> result.data.orderId
            is ApiError -> {
                sink.failReason = "create_order_failed"
                VipReportHelper.logError(
                    "VipRechargeViewModel",
                    "onPayGoogleRecovery.createMembershipOrder failed: productId={}, code={}, msg={}",
                    currentOrder.productId,
                    result.code,
                    result.message,
                    result.cause,
                )
                throw VIPPaymentBusinessException(
                    result.message.orEmpty(),
                    result.code,
                    "VipRechargeViewModel.onPayGoogleRecovery.createMembershipOrder",
                    IllegalStateException("recovery createOrder failed code=${result.code} msg=${result.message}"),
                )
            }
        }
        // A successful response with a blank order id still fails, with failReason empty_order_id.
        if (orderId.isBlank()) {
            sink.failReason = "empty_order_id"
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "onPayGoogleRecovery failed: createOrder empty orderId productId=${currentOrder.productId}",
            )
            throw IllegalStateException("recovery createOrder empty orderId")
        }
        sink.orderId = orderId
        logger.logRaw(4, "onPayGoogleRecovery createOrder success orderId=$orderId")
        // Only the order id changes; token, product and custom data are carried over by copy.
        return currentOrder.copy(orderId = orderId)
    }

    /**
     * Called once the order exists; it makes the order the polling target without an
     * orderTimestamps entry, so canPollOrder checks only the blocked set for it.
     */
    internal fun registerCreatedOrder(
        orderId: String,
        reporter: PaymentFailReporter,
        onPaid: (suspend (Any?) -> Unit)?,
        requestedAt: Long?,
    ) {
        // A blank id is reported as a create_order failure and frees the page for another order;
        // no target, tracker or handler is stored.
        if (orderId.isBlank()) {
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "registerCreatedOrder failed: createMembershipOrder returned an empty orderId",
            )
            reporter.report(
                stage = "create_order",
                code = "empty_order_id",
                errorMessage = "CreateMembershipOrder returned an empty order_id",
                errorSource = "VipRechargeViewModel.registerCreatedOrder",
            )
            _isOrderInFlight.update { false }
            return
        }
        orderTrackers[orderId] = reporter
        if (onPaid != null) {
            // The handler is wrapped in a new lambda; without onPaid, polling of this order only
            // waits out its attempts.
            orderHandlers[orderId] = { result -> onPaid(result) }
        }
        currentOrderTarget = PollingOrder(orderId)
    }

    /**
     * Examples: null gives "unknown"; BillingUnavailableException with response code 3 gives
     * "BillingUnavailableException(3)"; a VIPPaymentBusinessException is unwrapped to its
     * originalError, so one wrapping IllegalStateException gives "IllegalStateException".
     */
    private fun failureCode(error: Throwable?): String {
        if (error == null) return "unknown"
        if (error is VIPPaymentBusinessException) return failureCode(error.originalError)
        val responseCode: Number? = when (error) {
            is PayServiceNotSupportedException -> error.responseCode
            is BillingUnavailableException -> error.responseCode
            is PayServiceTransientException -> error.responseCode
            else -> null
        }
        val suffix = responseCode?.let { "(${it.toInt()})" } ?: ""
        return error.javaClass.simpleName + suffix
    }

    /**
     * Records the result of returning from the external pay page on the current order's trace;
     * without a current order it does nothing.
     */
    fun clearCurrentOrder(status: String, message: Exception?) {
        val currentOrder = currentOrder ?: return
        VipPaymentTrace.recordOrderStage(currentOrder.orderId, "external_page_open_result", message, mapOf(
            "launch_status" to status,
            "display_evidence" to "router_return_only",
            "error_source" to "VipRechargeActivity.paymentStageBack",
        ))
    }

    /**
     * 拉取套餐目录：校验登录会话后请求购买选项，俄区走非 Google 结算，其余走 Google 商品查询。
     */
    suspend fun refreshCatalog() {
        // Each call claims a new sequence number and clears the snapshot id, session version and
        // login state, so anything a replaced call later finishes is ignored.
        val seq = requestSeq + 1
        requestSeq = seq
        currentSnapshotId = ""
        snapshotSeq = seq
        snapshotSessionVersion = null
        _loginState.value = null
        val loginStatus = TabRegistry.syncRepository
        var user: UserInfo2? = loginStatus?.currentState
        // With no signed-in user the state is EXPIRED without asking LoginManager; otherwise the
        // callback resumes the coroutine and the user is re-read at that moment.
        val state = if (user == null) {
            LoginStatus.EXPIRED
        } else {
            suspendCancellableCoroutine<LoginStatus> { continuation ->
                LoginManager.requestValidUser { result ->
                    user = loginStatus?.currentState
                    continuation.resume(result)
                }
            }
        }
        // Identity (!==) rather than equality: a newer request or any replaced user object drops
        // this result.
        if (seq != requestSeq || loginStatus?.currentState !== user) return

        // ordinal 0 继续加载；1、2 记录状态后返回（EXPIRED 时清空数据）；3 直接返回
        when (state.ordinal) {
            0 -> Unit
            1, 2 -> {
                if (state == LoginStatus.EXPIRED) {
                    lastPurchaseOptionsResult = null
                    _rechargeUiState.value = VipRechargeUiState()
                    _payChannelUiState.value = VipPayChannelUiState()
                }
                activeSession = user
                _loginState.value = state
                return
            }
            3 -> return
            else -> throw NoWhenBranchMatchedException()
        }

        _loginState.value = null
        // snapshotSessionVersion is set only when the repository's snapshot is for this same user
        // object; otherwise it stays null and catalogSnapshotId returns "".
        val currentUser = user ?: return
        snapshotSessionVersion = loginStatus?.snapshot?.takeIf { it.user === currentUser }?.version
        // Passed to getGoogleData so the Google path can drop its results after its own
        // suspensions as well.
        val isCurrent: () -> Boolean = {
            seq == requestSeq && TabRegistry.syncRepository?.currentState === currentUser
        }

        val result = paymentRepository.fetchAll() as BindResult<GetMembershipPurchaseOptionsRsp>
        if (!isCurrent()) return
        val rsp = when (result) {
            is ApiSuccess -> result.data
            is ApiError -> {
                VipReportHelper.logError(
                    "VipRechargeViewModel",
                    "refreshAllData.getMembershipPurchaseOptions failed: code={}, msg={}",
                    result.code,
                    result.message,
                    result.cause,
                )
                VipReportHelper.reportCatalog(
                    scene = "purchase_options",
                    status = "fail",
                    errorCode = result.code.toString(),
                    context = reportContext,
                    message = result.message,
                    source = "VipRechargeViewModel.refreshAllData.getMembershipPurchaseOptions",
                    throwable = result.cause,
                )
                // A failed options fetch empties the plan cards but keeps
                // lastPurchaseOptionsResult and the pay channel state from before.
                _rechargeUiState.update { VipRechargeUiState() }
                _eventFlow.emit(LoadFailed)
                return
            }
        }

        lastPurchaseOptionsResult = rsp
        // Example: region " ru " trims to "ru" and matches "RU" ignoring case, so the RU path is
        // taken; a null region counts as non-RU.
        _isRussiaRegion.update { (rsp.region ?: "").trim().equals("RU", ignoreCase = true) }
        logger.logRaw(
            4,
            "purchaseOptions loaded region=${rsp.region} isRu=${_isRussiaRegion.value}" +
                " products=${rsp.products.size} settlements=${rsp.settlements.size} payChannels=${rsp.payChannels.size}",
        )
        if (_isRussiaRegion.value) {
            // 俄区：仅保留非 Google、有 quoteId 且渠道存在的结算方案
            val channelIds = rsp.payChannels.map { it.channelId }.toSet()
            // Only non-Google settlements with a quoteId and a channel present in the response are
            // kept; products without such a settlement get no card.
            val settlements = rsp.settlements.filter { option ->
                option.googleBilling == null && !option.quoteId.isNullOrBlank() && option.payChannelId in channelIds
            }
            val items = rsp.products
                .filter { product -> settlements.any { it.productId == product.productId } }
                .map { VipRechargeItemUiState(it) }
            _rechargeUiState.update { it.withItems(items) }
            val channels = rsp.payChannels.filter { channel ->
                settlements.any { it.payChannelId == channel.channelId }
            }
            // One DisplayPayChannel per kept settlement; channels.first cannot fail, because each
            // kept settlement's channel id was checked against the response's channels.
            _payChannelUiState.value = VipPayChannelUiState(rsp.currencySymbol, settlements.map { option -> DisplayPayChannel(channels.first { it.channelId == option.payChannelId }, option, rsp.currencySymbol) }, settlements)
        } else {
            getGoogleData(rsp, isCurrent)
        }
        if (!isCurrent()) return
        // Reported even when getGoogleData ended in a failure of its own, which it reports under
        // scene google_products; this report covers only the options fetch.
        VipReportHelper.reportCatalog(scene = "purchase_options", status = "success", context = reportContext)
    }

    /**
     * Always a full catalog reload; the reason is only logged.
     */
    suspend fun refreshAllData(from: RefreshReason) {
        logger.logRaw(4, "refreshAllData from=${from::class.simpleName}")
        refreshCatalog()
        _dataLoaded.update { true }
    }

    /**
     * 查询当前是否存在生效中的订阅；notify 为 true 时按区域发出对应事件。
     */
    suspend fun blockedByActiveSubscription(notify: Boolean): SubscriptionInfo? {
        // Called with no token or package name; a subscription counts as blocking only when the
        // response says there is one and its status is 1.
        return when (val result = paymentRepository.fetchConfig(null, null) as BindResult<GetSubscriptionInfoRsp>) {
            is ApiSuccess -> {
                val rsp = result.data
                val subscription = rsp.subscription
                if (rsp.hasSubscription && subscription != null && subscription.status == 1) {
                    logger.logRaw(4, "blockedByActiveSubscription blocked subscriptionId=${subscription.subscriptionId}")
                    if (notify) {
                        // In RU the subscription itself goes to the page; elsewhere the page is
                        // redirected.
                        if (_isRussiaRegion.value) {
                            _eventFlow.emit(AlreadySubscribed(subscription))
                        } else {
                            _eventFlow.emit(RedirectEvent)
                        }
                    }
                    subscription
                } else {
                    null
                }
            }
            is ApiError -> {
                VipReportHelper.logError(
                    "VipRechargeViewModel",
                    "blockedByActiveSubscription.getSubscriptionInfo failed: code={}, msg={}",
                    result.code,
                    result.message,
                    result.cause,
                )
                // A failed query returns null, so the caller is not blocked by a subscription it
                // could not check.
                null
            }
        }
    }

    fun cancelSubscription(subscriptionId: String, showError: Boolean) {
        if (subscriptionId.isBlank()) return
        val loginStatus = TabRegistry.syncRepository ?: return
        val user = loginStatus.currentState ?: return
        val gate = s1_2.c
        // 记录发起取消时的会话，供协程结束后判断是否仍有效
        val isSessionValid: (() -> Boolean)? = if (gate != null) {
            val sessionIds = synchronized(gate.stateLock) {
                if (!gate.active) return@synchronized null
                val active = gate.stateFlow.value as? SignedIn ?: return@synchronized null
                if (!gate.isCurrentAccount(gate.accountVersion, active.uid)) return@synchronized null
                Pair(active.uid, gate.accountVersion)
            }
            if (sessionIds == null) {
                { true }
            } else {
                { gate.isCurrentAccount(gate.accountVersion, sessionIds.first) }
            }
        } else {
            null
        }
        logger.logRaw(4, "cancelSubscription subscriptionId=$subscriptionId")
        // The flag is released as soon as the request returns, before the session check, so a
        // stale result still frees the page.
        _isOrderInFlight.update { true }
        viewModelScope.launch {
            val result = paymentRepository.queryDetails(subscriptionId)
            _isOrderInFlight.update { false }
            // A result for a user or account that changed meanwhile is dropped with no error and
            // no reload.
            if (loginStatus.currentState !== user || isSessionValid?.invoke() == false) return@launch
            if (result is ApiError && showError) {
                _eventFlow.emit(ErrorMsg(result.message.orEmpty(), result.code))
            }
            refreshCatalog()
        }
    }

    /**
     * 捕获一次目录快照（服务端商品、结算方案与 Play 商品），异常时返回 null。
     */
    fun captureCatalogSnapshot(
        rsp: GetMembershipPurchaseOptionsRsp,
        requestedProductIds: List<String>,
        playProducts: List<ProductInfo2>?,
        withResolutions: Boolean,
    ): CatalogSnapshot? {
        // Any exception while building turns into a logged null, and currentSnapshotId keeps its
        // earlier value.
        return try {
            val products = rsp.products.map { product ->
                ServerProduct(
                    product.productId.toString(),
                    product.durationType.toString(),
                    product.durationValue.toString(),
                    product.currencyCode ?: "",
                    product.currencySymbol ?: "",
                    product.originalPrice ?: "",
                    product.discountPrice ?: "",
                    product.autoRenewPrice ?: "",
                )
            }
            val settlements = rsp.settlements.map { option ->
                val googleBilling = option.googleBilling
                ServerSettlement(
                    option.productId.toString(),
                    option.payProductId ?: "",
                    googleBilling?.basePlanId ?: "",
                    googleBilling?.offerId ?: "",
                    option.payChannelId.toString(),
                    option.payType.toString(),
                    option.currencyCode ?: "",
                    option.originalAmount ?: "",
                    option.discountAmount ?: "",
                    option.payAmount ?: "",
                    option.renewAmount ?: "",
                    googleBilling?.packageName ?: "",
                    googleBilling != null,
                )
            }
            val variants = playProducts?.map { toPlayVariant(it) }
            // Each capture gets a fresh random id, so two snapshots of the same response never
            // share one.
            val snapshotId = "v1:" + UUID.randomUUID()
            val requested = requestedProductIds.toList()
            // Resolutions need both the flag and Play product data; the exception path passes null
            // products and never gets them.
            val resolutions = if (withResolutions && variants != null) {
                val channels = rsp.payChannels.map { channel ->
                    PayChannel(channel.channelId.toString(), channel.supportsAutoRenew)
                }
                BillingProducts.matchPurchases(requestedProductIds, products, settlements, channels, variants)
            } else {
                null
            }
            val snapshot = CatalogSnapshot(snapshotId, requested, products, settlements, variants, resolutions)
            // Stamped with the current requestSeq, which catalogSnapshotId compares against to
            // tell whether a newer load has begun.
            currentSnapshotId = snapshotId
            snapshotSeq = requestSeq
            snapshot
        } catch (error: Exception) {
            VipReportHelper.logError(
                error,
                "VipRechargeViewModel.captureCatalogSnapshot",
                "Unable to capture google product catalog snapshot",
            )
            null
        }
    }

    /**
     * 当前快照仍对应最新请求与当前会话时返回其 id，否则返回空串。
     */
    fun catalogSnapshotId(): String {
        // Example: captured at seq 5 under session version 7; if the live version is 7 and
        // requestSeq is still 5 the id is returned; after a new refresh (seq 6) or an account
        // switch (version 8) the result is "".
        val snapshotId = try {
            val sessionVersion = TabRegistry.syncRepository?.snapshot?.version
            val id = currentSnapshotId
            val seq = snapshotSeq
            val latestSeq = requestSeq
            val snapshotVersion = snapshotSessionVersion
            if (!id.isBlank() && snapshotVersion != null && snapshotVersion == sessionVersion && seq == latestSeq) {
                id
            } else {
                null
            }
        } catch (error: Exception) {
            VipReportHelper.logError(
                error,
                "VipRechargeViewModel.captureCatalogSnapshotId",
                "Unable to correlate catalog snapshot",
            )
            return ""
        }
        return snapshotId ?: ""
    }

    private fun toPlayVariant(product: ProductInfo2): PlayVariant {
        val subscriptionOffer = product.subscriptionOfferDetails
        val oneTimeOffer = product.oneTimePurchaseOfferDetails
        // Only the first pricing phase of the subscription offer is read; later phases do not
        // appear in the variant.
        val psPricingPhase = subscriptionOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()
        // priceAmountMicros：无订阅 offer 时回退到买断套餐 offer，再兜底 0
        val priceMicros = psPricingPhase?.priceAmountMicros
            ?: oneTimeOffer?.priceAmountMicros
            ?: 0L
        // priceFormatted：无订阅 offer 时回退到买断套餐格式化数值，再兜底空串；
        val priceFormatted = psPricingPhase?.formattedPrice
            ?: oneTimeOffer?.formattedPrice
            ?: ""
        // currencyCode：无订阅 offer 时回退到买断套餐币种，再兜底空串；
        val currencyCode = psPricingPhase?.priceCurrencyCode
            ?: oneTimeOffer?.priceCurrencyCode
            ?: ""
        // billingPeriod：无订阅 offer 时兜底空串
        val billingPeriod = psPricingPhase?.billingPeriod ?: ""
        // recurrenceMode：无订阅 offer 时兜底空串
        val recurrenceMode = psPricingPhase?.recurrenceMode?.toString() ?: ""
        // The price is the raw micros value as text, not divided into currency units; a missing
        // offer gives "0".
        return PlayVariant(
            product.productId,
            BillingProducts.normalizeType(product.productType),
            subscriptionOffer?.basePlanId ?: "",
            subscriptionOffer?.offerId ?: "",
            oneTimeOffer?.purchaseOptionId ?: "",
            priceMicros.toString(),
            priceFormatted,
            currencyCode,
            billingPeriod,
            recurrenceMode,
        )
    }

    /**
     * 按 plan 匹配结算方案并创建订单；区域与支付方式不符或找不到可用 quoteId 时返回错误。
     */
    suspend fun requestMembershipOrder(
        plan: DisplayPayChannel,
        isGoogle: Boolean,
    ): BindResult<CreateMembershipOrderRsp> {
        // Options are fetched again rather than taken from lastPurchaseOptionsResult, so the order
        // is matched against the server's current settlements.
        return when (val result = paymentRepository.fetchAll() as BindResult<GetMembershipPurchaseOptionsRsp>) {
            is ApiSuccess -> {
                val rsp = result.data
                // Google orders are refused in the RU region and non-Google ones outside it, with
                // code -112.
                if (isGoogle == (rsp.region ?: "").trim().equals("RU", ignoreCase = true)) {
                    return ApiError(
                        IllegalArgumentException("\u533a\u57df\u4e0e\u652f\u4ed8\u65b9\u5f0f\u4e0d\u5339\u914d"),
                        -112,
                        "",
                    )
                }
                // The first settlement for the same product and pay channel with a quoteId and the
                // right billing kind is used; with none, code -111 is returned.
                val option = rsp.settlements.firstOrNull { option ->
                    option.productId == plan.productId && option.payChannelId == plan.payChannelId &&
                        !option.quoteId.isNullOrBlank() && isGoogle == (option.googleBilling != null)
                }
                logger.logRaw(4, "createMembershipOrder input SettlementOption:\n $plan \n find \n $option")
                val quoteId = option?.quoteId ?: return ApiError(
                    IllegalArgumentException("\u7ed3\u7b97\u7ec4\u5408\u4e2d\u627e\u4e0d\u5230\u5339\u914d\u9879\u6216 quoteId \u4e3a\u7a7a"),
                    -111,
                    "",
                )
                // The order is created from the quoteId only; the rest of plan serves just to find
                // the settlement.
                paymentRepository.fetchStatus(quoteId) as BindResult<CreateMembershipOrderRsp>
            }
            is ApiError -> result
        }
    }

    /**
     * 查询 Google 商品并与服务端商品、结算方案、支付渠道合并为页面条目，同时上报目录快照。
     */
    suspend fun getGoogleData(
        rsp: GetMembershipPurchaseOptionsRsp,
        isCurrent: () -> Boolean,
    ) {
        val requestedProductIds = rsp.payProductIds.toList()
        // The snapshot id is cleared before querying Play, so during this query catalogSnapshotId
        // has no id to hand out.
        currentSnapshotId = ""
        snapshotSeq = requestSeq
        // Play query diagnostics collected through the callback; the failure reports join them as
        // "source(code)" separated by "; ".
        val queryErrors = ArrayList<PayFailureDiagnostic>()
        val playProducts: List<ProductInfo2>
        try {
            playProducts = GooglePayManager.getProductList(requestedProductIds) { error -> queryErrors.add(error) } as List<ProductInfo2>
        } catch (error: Exception) {
            // After the query suspends, a replaced request or user ends here without reporting.
            if (!isCurrent()) return
            val snapshot = captureCatalogSnapshot(rsp, requestedProductIds, null, false)
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "getGoogleData.getProductList failed: {}",
                error.message ?: "",
                error,
            )
            val errorCode = failureCode(error)
            val context = reportContext
            // The exception path takes source and platform code from the last collected
            // diagnostic; the empty-list and no-match paths use the first.
            val source = queryErrors.lastOrNull()?.source ?: "VipRechargeViewModel.getGoogleData.getProductList"
            val message = queryErrors.joinToString("; ") { "${it.source}(${it.code})" }
            val platformCode = queryErrors.lastOrNull()?.code
            VipReportHelper.reportCatalog(
                scene = "google_products",
                status = "fail",
                errorCode = errorCode,
                context = context,
                message = message,
                source = source,
                throwable = error,
                platformCode = platformCode ?: "",
                snapshot = snapshot,
                reason = "google_product_query_exception",
            )
            _rechargeUiState.update { VipRechargeUiState() }
            _eventFlow.emit(GooglePayFailed("", error))
            return
        }
        if (!isCurrent()) return
        logger.logRaw(4, "getGoogleData loaded requested=${requestedProductIds.size} loaded=${playProducts.size}")

        // An empty Play result fails the load even when the server lists products, and the page
        // shows LoadFailed.
        if (playProducts.isEmpty()) {
            val snapshot = captureCatalogSnapshot(rsp, requestedProductIds, emptyList(), false)
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "getGoogleData.getProductList failed: empty product list, requested={}",
                requestedProductIds.size,
            )
            val joined = queryErrors.joinToString("; ") { "${it.source}(${it.code})" }
            val message = if (joined.isBlank()) {
                "Billing query completed successfully but returned no displayable products"
            } else {
                joined
            }
            val platformCode = queryErrors.firstOrNull()?.code ?: "0"
            val source = queryErrors.firstOrNull()?.source ?: "GooglePayChannel.queryProductDetails"
            VipReportHelper.reportCatalog(
                scene = "google_products",
                status = "fail",
                errorCode = "empty_products",
                context = reportContext,
                message = message,
                source = source,
                platformCode = platformCode,
                snapshot = snapshot,
                reason = "google_product_query_empty",
            )
            _rechargeUiState.update { VipRechargeUiState() }
            _eventFlow.emit(LoadFailed)
            return
        }

        // Only Google settlements whose Play product was requested take part in the join.
        val googleSettlements = rsp.settlements.filter { option ->
            option.googleBilling != null && option.payProductId in requestedProductIds
        }
        // Several settlements for one server product collapse to the first, and several channels
        // with one id to the first.
        val settlementByProduct = googleSettlements.groupBy { it.productId }.mapValues { it.value.first() }
        val channelById = rsp.payChannels.groupBy { it.channelId }.mapValues { it.value.first() }
        val playProductsById = playProducts
            .filter { it.productId in requestedProductIds }
            .groupBy { it.productId }
        // Products lacking a settlement or channel are skipped; products with both always become a
        // card, a not-found card when Play returned no matching offer.
        val items = rsp.products.mapNotNull { product ->
            val option = settlementByProduct[product.productId] ?: return@mapNotNull null
            val channel = channelById[option.payChannelId] ?: return@mapNotNull null
            // 自动续费渠道按 basePlanId 匹配订阅 offer，否则按买断 purchaseOptionId 匹配
            val match = playProductsById[option.payProductId]?.firstOrNull { details ->
                if (channel.supportsAutoRenew) {
                    // Example: for an auto-renew channel with basePlanId "monthly", only a Play
                    // product whose subscription offer has base plan "monthly" matches; otherwise
                    // the one-time purchaseOptionId must equal that same basePlanId.
                    details.subscriptionOfferDetails?.basePlanId == option.googleBilling.basePlanId
                } else {
                    details.oneTimePurchaseOfferDetails?.purchaseOptionId == option.googleBilling.basePlanId
                }
            }
            if (match != null) {
                VipRechargeGoogleItemUiState(data = match)
            } else {
                VipRechargeGoogleItemUiState(
                    item = VipRechargeGoogleNotFoundItemUiState(product, channel.supportsAutoRenew, option),
                )
            }
        }

        // Empty only when no server product had both a Google settlement and a channel; not-found
        // cards still count as items.
        if (items.isEmpty()) {
            val snapshot = captureCatalogSnapshot(rsp, requestedProductIds, playProducts, true)
            VipReportHelper.logError(
                "VipRechargeViewModel",
                "getGoogleData.joinProductList failed: no server product matched Play products, serverProducts={}, settlements={}, playProducts={}, requested={}",
                rsp.products.size,
                googleSettlements.size,
                playProducts.size,
                requestedProductIds.size,
            )
            var message = queryErrors.joinToString("; ") { "${it.source}(${it.code})" }
            if (message.isBlank()) {
                message = "Play returned ${playProducts.size} products but none matched server data" +
                    " (serverProducts=${rsp.products.size}, settlements=${googleSettlements.size})"
            }
            val platformCode = queryErrors.firstOrNull()?.code ?: "0"
            VipReportHelper.reportCatalog(
                scene = "google_products",
                status = "fail",
                errorCode = "empty_join_products",
                context = reportContext,
                message = message,
                source = "VipRechargeViewModel.getGoogleData.joinProductList",
                platformCode = platformCode,
                snapshot = snapshot,
                reason = "no_server_product_resolved",
            )
            _rechargeUiState.update { VipRechargeUiState() }
            _eventFlow.emit(LoadFailed)
            return
        }

        // The cards are set before the snapshot is captured; a failed capture still reports
        // success, with a null snapshot.
        _rechargeUiState.update { it.withItems(items) }
        val snapshot = captureCatalogSnapshot(rsp, requestedProductIds, playProducts, true)
        VipReportHelper.reportCatalog(
            scene = "google_products",
            status = "success",
            context = reportContext,
            snapshot = snapshot,
        )
    }

    fun onGooglePayFailed(error: Exception) {
        VipReportHelper.logError("VipRechargeViewModel", "onGooglePayFailed: {}", error.message ?: "", error)
        currentOrder?.let { trace ->
            val result = if (error is PaymentCanceledException) "cancel" else "fail"
            val errorCode = failureCode(error)
            val diagnostic = (error as? ASDKException)?.diagnostic
            val stage = if (diagnostic != null) diagnostic.stage else "billing"
            VipReportHelper.reportPayResult(
                payContext = trace,
                status = result,
                errorCode = errorCode,
                failStage = stage,
                resultSource = "VipRechargeViewModel.onGooglePayFailed",
                cause = error,
            )
        }
        currentOrder = null
        clearOrderPolling()
        // The function is not suspending, so the emit runs in a new coroutine and can wait there
        // for the page collector.
        viewModelScope.launch { _eventFlow.emit(GooglePayFailed("", error)) }
    }

    /**
     * A plan's purchase through one of its pay channels outside Google Play (the RU region's):
     * createMembershipFlow creates the order and emits CreateOrder with its pay page, which the page
     * opens; the order's status is polled when the page is back (ON_RESUME). Only a signed-in user
     * buys, and one order at a time.
     */
    fun pay(plan: DisplayPayChannel) {
        // Without a signed-in user nothing happens; no attempt is started and the flag is
        // untouched.
        TabRegistry.syncRepository?.currentState ?: return
        // The compareAndSet claims the page atomically, so a second tap while an order is in
        // flight does nothing.
        if (!_isOrderInFlight.compareAndSet(false, true)) return
        val attemptId = VipReportHelper.startPayAttempt(plan.productId.toString(), "web", analyticsContext)
        viewModelScope.launch {
            // The lambda becomes the order's poll handler; each attempt passes the order id, which
            // pollOrderStatus casts to String.
            PurchaseFlowCoroutine().createMembershipFlow(plan, this@VipRechargeViewModel, analyticsContext, attemptId) {
                pollOrderStatus(it as String)
            }
        }
    }

    /**
     * One attempt of a web order's polling (startOrderPolling runs the order's handler each
     * attempt): the order's status from the server; a final one (3 failed, 4 paid, 5 cancelled,
     * 6 expired) ends the polling, and a paid one first reloads the page's data.
     */
    private suspend fun pollOrderStatus(orderId: String) {
        val result = paymentRepository.queryItems(orderId) as BindResult<GetMembershipOrderStatusRsp>
        // An ApiError or missing status returns quietly, so that attempt counts and polling
        // carries on until its attempts run out.
        val status = (result as? ApiSuccess<GetMembershipOrderStatusRsp>)?.data?.status ?: return
        logger.logRaw(4, "pollOrderStatus orderId=$orderId status=$status")
        // Example: status 2 leaves polling running for the next attempt; status 4 reloads the
        // catalog first; 3, 5 and 6 only stop polling.
        if (status !in 3..6) return
        if (status == 4) refreshAllData(RefreshRequest)
        clearOrderPolling()
    }

    /**
     * A plan card's purchase: the plan's settlement is the Google one of the same Play product and
     * base plan (or one-time purchase option), as getGoogleData matched it, and its pay channel, both
     * from the purchase options the page loaded. PayGoogleCoroutine creates the order and emits
     * GooglePayReady, which the page hands to the Play channel. Without a signed-in user, settlement
     * or channel, the purchase fails as googleMissingPrerequisites reports it. One order at a time.
     */
    fun payGoogle(item: VipRechargeGoogleItemUiState) {
        val product = item.data ?: return
        val options = lastPurchaseOptionsResult
        val settlement = options?.settlements?.firstOrNull {
            // item.id() is compared with the settlement's basePlanId, mirroring how getGoogleData
            // matched a Play offer to its settlement.
            it.googleBilling != null && it.payProductId == product.productId && it.googleBilling.basePlanId == item.id()
        }
        val channel = options?.payChannels?.firstOrNull { it.channelId == settlement?.payChannelId }
        val userId = TabRegistry.syncRepository?.currentState?.userId
        // The flag is claimed before the prerequisites are checked, so a tap during an order in
        // flight is ignored without starting an attempt.
        if (!_isOrderInFlight.compareAndSet(false, true)) return
        val attemptId = VipReportHelper.startPayAttempt(settlement?.productId?.toString().orEmpty(), "google", analyticsContext)
        viewModelScope.launch {
            // Missing prerequisites release the flag at once and are reported under the attempt id
            // already started, so the failed tap is still counted.
            if (options == null || settlement == null || channel == null || userId == null) {
                _isOrderInFlight.update { false }
                PurchaseFlowCoroutine().googleMissingPrerequisites(
                    item, catalogSnapshotId(), attemptId, null, userId, settlement, channel,
                    PayMatchDiagnostic(catalogSnapshotId(), item.id(), "settlement_match"), this@VipRechargeViewModel,
                )
                return@launch
            }
            val plan = DisplayPayChannel(channel, settlement, options.currencySymbol)
            // catalogSnapshotId is read when the coroutine runs, so a reload that finished
            // meanwhile can change or clear the id passed on.
            PayGoogleCoroutine(this@VipRechargeViewModel, plan, analyticsContext, catalogSnapshotId(), attemptId, null, userId, item)()
        }
    }
}
