/*
 * Packs five separate suspend jobs into one function object: launching a purchase through the SDK
 * manager, running a banner block while the lifecycle is resumed, a VIP admission check, an
 * admission check on switching, and logging a session start event. Each public constructor fixes a
 * kind code and stores its arguments in the nine untyped slots. invoke dispatches on that code,
 * and each private method casts the slots back to the types its constructor stored. Slot names
 * often do not match what a slot holds; the session constructor, for example, puts the publisher
 * in listener. The scope passed to invoke is never used.
 */
package app.dispatch3

import actions.GateAction
import admission.AdmissionResult
import admission.Denied
import admission.Granted
import admission.Prompt
import admission.Unverified
import ads.BannerAdController
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import androidx.compose.runtime.p
import androidx.compose.runtime.v1_2
import androidx.compose.runtime.z2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import checks.AccountSnapshotCheck
import checks.ResultRelay
import checks.StateSnapshotCheck
import app.booster2.VIPBoostAdmissionGate
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.view.BannerView
import com.renrinex.android.asdk.base.MiniGameProductContext
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.PurchaseCustomListener
import com.renrinex.android.asdk.core.PurchaseResultForwarder
import json.JsonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import membership.MembershipRecheck
import perf.CollectionSubscriber
import prompts.PromptAction
import sessions.DataCollectionState
import sessions.DataCollectionStatus
import sessions.InstallationId
import sessions.SessionDetails
import sessions.SessionEvent
import sessions.SessionEvents
import sessions.SessionFirelogPublisher
import sessions.SessionInfo
import snapshots.AdmissionSnapshot
import subscribers.SessionSubscribers
import subscribers.SubscriberName
import switcher.AdmissionCallback
import switcher.SwitchCondition
import vip.AdmissionBasis
import vip.AdmissionState
import vip.Eligible
import vip.EntitlementGrant
import vip.MembershipRepository
import vip.NoGrant
import vip.SwitchGuard
import vip.VipAdmissionState
import vip.VipLog
import vip.evaluateAdmission
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Suspend block shared by several call sites; [kind] selects which one runs and
 * the remaining slots hold the values that block was created with.
 */
@Suppress("UNCHECKED_CAST")
class BoostAdmissionTask private constructor(
    private val kind: Int,
    private val packageName: Any?,
    private val owner: Any?,
    private val extInfo: Any?,
    private val context: Any?,
    private val product: Any?,
    private val reference: Any?,
    private val listener: Any?,
    private val callback: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 0, read back by launchPurchase; here each value lands in the slot of the same name.
     */
    constructor(
        packageName: String,
        extInfo: Map<String, String>,
        context: Context,
        owner: String,
        product: MiniGameProductContext,
        reference: AtomicReference<*>,
        listener: ShowSelectDialogListener,
        callback: PurchaseCustomListener,
    ) : this(0, packageName, owner, extInfo, context, product, reference, listener, callback)

    /**
     * Kind 1 reuses slots by position: lifecycleOwner goes into packageName, stateFlow into owner,
     * and so on down to visibility in callback. observeBanner casts them back in that same order.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        stateFlow: Flow<*>,
        adController: BannerAdController,
        container: FrameLayout,
        fragment: BoosterFragment,
        bannerView: BannerView,
        bannerContainer: FrameLayout,
        visibility: MutableStateFlow<*>,
    ) : this(1, lifecycleOwner, stateFlow, adController, container, fragment, bannerView, bannerContainer, visibility)

    /**
     * Kind 2 stores the gate in listener and isAllowed in callback, and leaves the middle slots
     * null.
     */
    constructor(
        gate: VIPBoostAdmissionGate,
        packageName: String,
        isAllowed: () -> Boolean,
    ) : this(2, packageName, null, null, null, null, null, gate, isAllowed)

    /**
     * Kind 3 puts the gate in owner, release in extInfo, condition in context, stillVisible in
     * product, toggle in reference, onResult in listener and repository in callback.
     */
    constructor(
        gate: VIPBoostAdmissionGate,
        release: GateAction,
        packageName: String,
        condition: SwitchCondition,
        stillVisible: GateAction,
        toggle: p,
        onResult: AdmissionCallback,
        repository: MembershipRepository,
    ) : this(3, packageName, gate, release, condition, stillVisible, toggle, onResult, repository)

    /**
     * Kind 4 keeps only the publisher, in listener, and the session details, in callback.
     */
    constructor(
        publisher: SessionFirelogPublisher,
        sessionDetails: SessionDetails,
    ) : this(4, null, null, null, null, null, null, publisher, sessionDetails)

    /**
     * The public constructors only produce kinds 0 to 4, so the else branch is reached only by
     * kind 4.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> launchPurchase()
            1 -> observeBanner()
            2 -> checkAdmission()
            3 -> checkSwitch()
            else -> logSessionStart()
        }

    /**
     * The result reaches the caller through a PurchaseResultForwarder, which wraps the callback
     * together with owner, packageName and the shared reference. The method itself returns Unit.
     */
    private suspend fun launchPurchase(): Any? {
        val packageName = this.packageName as String
        val owner = this.owner as String
        val extInfo = this.extInfo as Map<String, String>
        // The package name is stored on the manager before the purchase call starts.
        ASDKManager.packageNameHolder = packageName
        val extInfoJson = JsonConfig.json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            extInfo,
        )
        // Only the keys are logged, so extInfo values do not reach the log.
        ASDKManager.logger.info("extInfo keys=" + extInfo.keys)
        val reference = this.reference as AtomicReference<*>
        val callback = this.callback as PurchaseCustomListener
        ASDKManager.purchaseProductInternal(
            this.context as Context,
            packageName,
            owner,
            ASDKManager.purchaseChannel,
            extInfoJson,
            this.product as MiniGameProductContext,
            reference,
            PurchaseResultForwarder(callback, owner, packageName, reference),
            this.listener as ShowSelectDialogListener,
        )
        return Unit
    }

    /**
     * repeatOnLifecycle suspends until the owner is destroyed. It starts the block each time the
     * owner reaches RESUMED and cancels it when the owner drops below that state.
     */
    private suspend fun observeBanner(): Any? {
        val lifecycleOwner = packageName as LifecycleOwner
        val block = z2_2(
            owner as Flow<*>,
            extInfo as BannerAdController,
            context as FrameLayout,
            product as BoosterFragment,
            reference as BannerView,
            listener as FrameLayout,
            callback as MutableStateFlow<*>,
            null,
            1,
        )
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block as suspend CoroutineScope.() -> Unit)
        return Unit
    }

    /**
     * First suspends until the load state flow emits a value that passes the given predicate. It
     * then builds a snapshot, evaluates admission for the package, and re-checks before returning.
     * Any failed precondition yields Denied rather than an exception.
     */
    private suspend fun checkAdmission(): Any? {
        val gate = listener as VIPBoostAdmissionGate
        (gate.c as VipAdmissionState).loadState.first(v1_2(2, null, 5) as suspend (Any?) -> Boolean)
        val holder = gate.c as VipAdmissionState
        // State, versions and account are read together under holder.lock, so the snapshot's parts
        // come from one locked moment. The block yields null when the holder is inactive or stale,
        // and that null returns Denied.
        val snapshot = synchronized(holder.lock) {
            var built: AdmissionSnapshot? = null
            if (holder.active) {
                val value = holder.admissionState.value as AdmissionState
                val stateVersion = holder.stateVersion
                val accountVersion = holder.accountVersion
                val account = holder.accountSource.current().account
                // The account is compared by reference identity, not equals, so an equal but
                // different account object still gives Denied.
                if (account === holder.trackedAccount && VipAdmissionState.isCurrent(holder, stateVersion, value)) {
                    // A revoked grant is dropped from the state that gets evaluated.
                    val state = if (value is Eligible && value.grantRevoked) value.copy(grant = NoGrant) else value
                    built = AdmissionSnapshot(
                        state,
                        StateSnapshotCheck(holder, stateVersion, value),
                        AccountSnapshotCheck(holder, account, accountVersion, value, stateVersion),
                    )
                }
            }
            built
        } ?: return Denied
        val state = snapshot.state as AdmissionState
        val grant = (state as? Eligible)?.grant
        // An Eligible state holding an EntitlementGrant gets ENTITLEMENT. Any other state,
        // including Eligible with NoGrant, gets AD_BALANCE.
        val basis = if (grant !is EntitlementGrant) AdmissionBasis.AD_BALANCE else AdmissionBasis.ENTITLEMENT
        // The check is chosen by the basis ordinal, so reordering the AdmissionBasis constants
        // would change which check is used.
        val consume: Any = when (basis.ordinal) {
            0 -> snapshot.stateCheck as StateSnapshotCheck
            1 -> snapshot.accountCheck as AccountSnapshotCheck
            else -> throw NoWhenBranchMatchedException()
        }
        // stillAllowed is built from the caller's isAllowed and the check chosen above. It is
        // asked both before and after evaluation.
        val stillAllowed = GateAction(9, callback as () -> Boolean, consume)
        if (!(stillAllowed.invoke() as Boolean)) {
            return Denied
        }
        val packageName = this.packageName as String
        var result: AdmissionResult?
        try {
            // When evaluateAdmission returns null, the gate's result for the same state is used;
            // this can still be null, and null is returned unchanged.
            result = evaluateAdmission(state, packageName, stillAllowed) as AdmissionResult?
                ?: VIPBoostAdmissionGate.a(gate, state) as AdmissionResult?
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not turned into a Denied result. Any other
            // exception is reported with the package and basis and becomes Denied.
            throw e
        } catch (e: Exception) {
            VipLog.report(e, "VIPBoostAdmissionGate.check", "packageName=" + packageName + " basis=" + basis)
            result = Denied
        }
        // A change during evaluation turns any result into Denied. Unverified further requires the
        // account check to pass, and a Granted result is rewrapped with the chosen check so that
        // check travels with the grant.
        return if (!(stillAllowed.invoke() as Boolean)) {
            Denied
        } else if (result == Unverified && !((snapshot.accountCheck as AccountSnapshotCheck).invoke() as Boolean)) {
            Denied
        } else if (result is Granted) {
            Granted(GateAction(10, consume, result))
        } else {
            result
        }
    }

    /**
     * Rechecks membership under a timeout, then routes the outcome. Each path calls release before
     * onResult, except the Prompt and null cases, which hand release and onResult over to the
     * gate.
     */
    private suspend fun checkSwitch(): Any? {
        val toggle = reference as p
        val packageName = this.packageName as String
        val denied = Denied
        val gate = owner as VIPBoostAdmissionGate
        val onResult = listener as AdmissionCallback
        val stillVisible = product as GateAction
        val condition = context as SwitchCondition
        val release = extInfo as GateAction
        val result: AdmissionResult? = try {
            val results = withTimeoutOrNull(
                gate.b,
                MembershipRecheck(condition, stillVisible, callback as MembershipRepository, null, 27)
                    as suspend CoroutineScope.() -> List<*>,
            )
            // On timeout withTimeoutOrNull returns null; this is logged and treated as Denied.
            if (results == null) {
                VipLog.report(null, "VIPBoostAdmissionGate.checkSwitch", "membership recheck timeout_ms=10000")
                denied
            } else {
                // An empty result list gives null, which is later routed to the gate like any
                // other null result.
                results.firstOrNull() as AdmissionResult?
            }
        } catch (e: CancellationException) {
            // release runs before the cancellation propagates, so it still happens when this job
            // is cancelled.
            release.invoke()
            throw e
        } catch (e: Exception) {
            VipLog.report(e, "VIPBoostAdmissionGate.checkSwitch", "packageName=" + packageName)
            denied
        }
        // && short-circuits, so toggle is invoked only when condition and stillVisible both hold.
        // If any of the three fails, the recheck result is dropped and Denied is reported instead.
        if ((condition.invoke() as Boolean) && (stillVisible.invoke() as Boolean) && (toggle.invoke() as Boolean)) {
            if (result is Prompt) {
                gate.e(
                    packageName,
                    PromptAction(result, onResult, release, stillVisible, 25),
                    SwitchGuard(condition, stillVisible, toggle, 0),
                )
            } else if (result == null) {
                gate.e(
                    packageName,
                    ResultRelay(23, onResult, release),
                    SwitchGuard(condition, stillVisible, toggle, 1),
                )
            } else {
                release.invoke()
                onResult.invoke(result)
            }
        } else {
            release.invoke()
            onResult.invoke(denied)
        }
        return Unit
    }

    /**
     * Returns at once when shouldLogSession is false. Otherwise it gathers the installation id,
     * collection states and sampling rate into a SessionInfo and logs a SessionEvent.
     */
    private suspend fun logSessionStart(): Any? {
        val publisher = listener as SessionFirelogPublisher
        if (!(SessionFirelogPublisher.shouldLogSession(publisher) as Boolean)) {
            return Unit
        }
        val installationId = InstallationId.create(publisher.installations)
        val firebaseApp = publisher.firebaseApp
        val sessionDetails = callback as SessionDetails
        val sessionsSettings = publisher.sessionSettings
        val subscribers = SessionSubscribers.registeredSubscribers()
        val fid = installationId.fid
        val authToken = installationId.authToken
        // Each subscriber maps to a state: absent gives COLLECTION_SDK_NOT_INSTALLED, enabled
        // gives COLLECTION_ENABLED, and disabled gives COLLECTION_DISABLED. Crashlytics below
        // follows the same rule.
        val performance = subscribers[SubscriberName.PERFORMANCE] as CollectionSubscriber?
        val performanceState = if (performance == null) {
            DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
        } else if (performance.collector.isDataCollectionEnabled()) {
            DataCollectionState.COLLECTION_ENABLED
        } else {
            DataCollectionState.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[SubscriberName.CRASHLYTICS] as CollectionSubscriber?
        val crashlyticsState = if (crashlytics == null) {
            DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
        } else if (crashlytics.collector.isDataCollectionEnabled()) {
            DataCollectionState.COLLECTION_ENABLED
        } else {
            DataCollectionState.COLLECTION_DISABLED
        }
        val status = DataCollectionStatus(performanceState, crashlyticsState, sessionsSettings.samplingRate())
        val info = SessionInfo(
            sessionDetails.sessionId,
            sessionDetails.firstSessionId,
            sessionDetails.sessionIndex,
            sessionDetails.timestamp,
            status,
            fid,
            authToken,
        )
        val event = SessionEvent(info, SessionEvents.applicationInfo(firebaseApp))
        // A RuntimeException from the event logger is written to the log and swallowed, so a
        // failed log still returns Unit.
        try {
            publisher.eventLogger.log(event)
        } catch (e: RuntimeException) {
            Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        }
        return Unit
    }
}
