/*
 * Keeps the VIP membership state of the current account of GameSyncRepository and publishes it as
 * a StateFlow, with a version counter that makes older results stale. Account changes enter
 * through onAccountChanged, reached from accountListener, networkListener, buildState,
 * refreshIfCurrent or refreshForAccount; it resets account tracking and marks the user as
 * refreshing. refreshForAccount builds a request under stateLock, fetches outside the lock, and
 * resolveRefreshOutcome stores the result only if account, credential object and version still
 * match. getRecommendation uses the same snapshot, fetch and recheck steps, and onAccountChanged
 * takes no lock itself, so its callers must hold stateLock.
 */
package app.vip

import android.os.SystemClock
import android.util.Log
import app.account.GameSyncRepository
import app.account.UserInfo2
import zennenix.Diagnostics
import app.log.VerificationLogger
import com.google.android.gms.internal.measurement.e5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * fetcher receives the user id, or 0 when no one is signed in; expiryCallback is invoked while
 * stateLock is held, from resolveRefreshOutcome.
 */
class VIPStateRepository(
    private val accountProvider: GameSyncRepository,
    val backgroundScope: CoroutineScope,
    private val entitlementSource: MemberApi,
    private val expiryCallback: () -> Unit,
    private val fetcher: suspend (Long) -> AdSessionObserver,
) {
    internal val logger = VerificationLogger("VIPStateRepository")
    internal val stateLock = Any()
    /**
     * Stays LoadingSession until an account arrives; a null account becomes LoginSession only
     * while active is true.
     */
    internal val stateFlow = MutableStateFlow<VipMemberState>(VipMemberState.LoadingSession)
    val defaultState: StateFlow<VipMemberState> = stateFlow
    private val versionFlow = MutableStateFlow(0L)
    val versionState: StateFlow<Long> = versionFlow
    /**
     * Request generation. Each refresh and most account changes add one, and a fetch whose
     * captured version no longer equals this is thrown away. It changes only through setVersion so
     * versionFlow stays in step.
     */
    internal var version = 0L
    /**
     * While false, refreshes and recommendations return before fetching, and a null account maps
     * to LoadingSession.
     */
    internal var active = false
    /**
     * Starts at -1, so the first onAccountChanged sees a change whenever the snapshot version
     * differs, e.g. snapshot version 0 gives changed = true.
     */
    internal var accountVersion = -1L
    /**
     * Compared by identity, so a new UserInfo2 object for the same uid still counts as an account
     * change and triggers a refresh.
     */
    private var lastAccount: UserInfo2? = null
    internal var refreshJob: Deferred<*>? = null
    internal var inFlightRequest: ConnectedSession? = null
    internal var lastRequestVersion = 0L
    /**
     * Cleared on an account version change, and by resolveRefreshOutcome once an Active result, or
     * an Inactive result with a positive expiry, arrives.
     */
    private var confirmationPending = false
    private var recheckScheduled = false
    /**
     * Elapsed-realtime start of the current refreshing period; shouldSuppressForcedAd measures the
     * grace window from it, and null means no refresh is timed.
     */
    private var refreshStartedAt: Long? = null

    /** The lock of the state (stateLock), under the name the app start uses. */
    val lock: Any get() = stateLock

    /**
     * Set once by the app start (AppBootstrap.initOnAppStart) when it registers [accountListener]
     * and takes the first account state, so a second start adds no listener twice.
     */
    var started = false

    /** The account source the state follows (the app's GameSyncRepository). */
    val syncRepository: GameSyncRepository get() = accountProvider

    /** The scope the state's refreshes run in (backgroundScope). */
    val scope: CoroutineScope get() = backgroundScope

    /**
     * Told every account change of [syncRepository]: a change of the current account refreshes the
     * membership state for the reason [refreshIfCurrent] gives (none: nothing to refresh).
     */
    val accountListener: (UserInfo2?) -> Unit = { user ->
        refreshIfCurrent(user, false)?.let { reason ->
            backgroundScope.launch(block = ApplyVipStateTask(this, reason, null, 3))
        }
    }

    /**
     * Told each network status change (boostnet.BoostingChangeListeners, registered by the app
     * start): once the network is back, the current account is checked again as [accountListener]
     * does for an account change.
     */
    val networkListener: (Any?) -> Any? = { status ->
        if (status == app.network.NetworkStatus.connect) accountListener(accountProvider.currentState)
        Unit
    }

    /**
     * The state for [user] at the app start, under the state lock: the refresh reason
     * [onAccountChanged] gives, or null when nothing needs a refresh.
     */
    fun buildState(user: UserInfo2?, shouldForceLogin: Boolean): TokenWakeLock? =
        synchronized(stateLock) { onAccountChanged(user, shouldForceLogin) }
    /**
     * LoadingSession and LoginSession match at once; only a SignedIn that is still refreshing
     * keeps the caller suspended, after refreshJob (if any) has been joined.
     */
    suspend fun awaitPendingRefresh(): VipMemberState {
        refreshJob?.join()
        return defaultState.first { it !is SignedIn || !it.isRefreshing }
    }

    /**
     * True only while active and on the same account version; for SignedIn the stored uid and the
     * snapshot user must both match, for LoginSession the snapshot must hold no user, and any
     * other expected state gives false.
     */
    private fun isStateCurrent(
        expectedAccountVersion: Long,
        expectedState: VipMemberState,
    ): Boolean {
        if (!active || accountVersion != expectedAccountVersion) return false
        return when (expectedState) {
            is SignedIn -> {
                val userId = expectedState.uid
                isCurrentAccount(accountVersion, userId) &&
                    (stateFlow.value as? SignedIn)?.uid == userId
            }
            VipMemberState.LoginSession ->
                isCurrentAccount(accountVersion, null) &&
                    stateFlow.value == VipMemberState.LoginSession
            else -> false
        }
    }

    @JvmName("awaitSettledSessionWithCap")
    internal suspend fun awaitSettledSessionWithCap(): VipMemberState {
        val startedAt = SystemClock.elapsedRealtime()
        // Captured before waiting so the log reports whether a refresh was pending when the call
        // began, not after it ended.
        val hadPendingRefresh = refreshJob != null
        // 超时后回退为当前状态。
        val cappedResult = withTimeoutOrNull(RESUME_RECHECK_CAP_MS) {
            awaitPendingRefresh()
            stateFlow.value
        }
        val result = cappedResult ?: defaultState.value
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        // Never returns null: cappedResult is null only on timeout, and the caller then gets
        // whatever state is current, possibly still refreshing.
        logger.logRaw(
            Log.INFO,
            "awaitSettledSession " +
                    "result=${result::class.java.simpleName} " +
                    "bounded=cap " +
                    "timeout_ms=$RESUME_RECHECK_CAP_MS " +
                    "timed_out=${cappedResult == null} " +
                    "foreground_refresh=$hadPendingRefresh " +
                    "cost_ms=$elapsed"
        )
        return result
    }

    /**
     * Unlike the capped variant, a timeout yields null, leaving the fallback to the caller.
     */
    @JvmName("awaitSettledSession")
    internal suspend fun awaitSettledSession(timeoutMs: Long): VipMemberState? {
        val startedAt = SystemClock.elapsedRealtime()
        val hadPendingRefresh = refreshJob != null
        val result = withTimeoutOrNull(timeoutMs) {
            awaitPendingRefresh()
            stateFlow.value
        }
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        logger.logRaw(
            Log.INFO,
            "awaitSettledSession " +
                    "result=${result?.let { it::class.java.simpleName } ?: "null"} " +
                    "bounded=true " +
                    "timeout_ms=$timeoutMs " +
                    "timed_out=${result == null} " +
                    "foreground_refresh=$hadPendingRefresh " +
                    "cost_ms=$elapsed"
        )
        return result
    }

    /**
     * Callers hold stateLock. Only an Active or Inactive entitlement is carried into the new
     * refreshing state; anything else becomes MembershipNone, and the start time is kept when a
     * refresh was already running so the grace window is not restarted.
     */
    private fun markAccountConfirmed(userId: Long) {
        val previous = stateFlow.value as? SignedIn
        // 仅在尚未处于刷新中时记录刷新开始时间。
        if (previous == null || !previous.isRefreshing) {
            refreshStartedAt = SystemClock.elapsedRealtime()
        }
        stateFlow.value = SignedIn(
            uid = userId,
            entitlement = previous?.entitlement
                ?.takeIf { it is ActiveResult || it is InactiveResult }
                ?: MembershipResult.MembershipNone,
            isRefreshing = true
        )
    }

    /**
     * Takes uid and account version under the lock; if inactive, not signed in or stale, it
     * returns a function that always yields null without fetching. The returns inside synchronized
     * leave the lock released.
     */
    fun prepareRefresh(): suspend (TokenWakeLock, EntitlementObservation?) -> Long? {
        val expected = synchronized(stateLock) {
            if (!active) return { _, _ -> null }
            val current = stateFlow.value as? SignedIn
                ?: return { _, _ -> null }
            if (!isCurrentAccount(accountVersion, current.uid)) return { _, _ -> null }
            current.uid to accountVersion
        }
        // 捕获当前账号与账号版本；返回的刷新只能执行一次。
        val consumed = AtomicBoolean(false)
        // compareAndSet lets only the first call run refreshForAccount; later calls get null. A
        // call made after the account changed also gets null because the captured uid and version
        // no longer match.
        return refresh@{ reason, reporter ->
            if (!consumed.compareAndSet(false, true)) return@refresh null
            refreshForAccount(
                reason,
                expectedUserId = expected.first,
                expectedVersion = expected.second,
                reporter = reporter
            )
        }
    }

    fun getVersion(): Long = synchronized(stateLock) { version }

    /**
     * Fetches only for a settled state: LoginSession with no snapshot user asks with uid 0, and
     * SignedIn must be done refreshing and match the snapshot user. E.g. SignedIn(uid=5,
     * isRefreshing=true) returns NoRecommendation without calling fetcher.
     */
    suspend fun getRecommendation(initialSession: VIPRecommendationRequest): AdSessionObserver {
        // (用户 ID, 版本, 账号版本)
        val requestContext = synchronized(stateLock) {
            if (!active) return NoRecommendation
            val currentState = stateFlow.value
            // The snapshot user is used only when its version equals the tracked accountVersion;
            // otherwise it is treated as null and the check below fails for a signed-in state.
            val user = accountProvider.snapshot
                .takeIf { it.version == accountVersion }
                ?.user
            if (!isCurrentAccount(accountVersion, user?.userId))
                return NoRecommendation
            val userId = when {
                currentState == VipMemberState.LoginSession -> {
                    if (user != null) return NoRecommendation
                    0L
                }
                currentState !is SignedIn -> return NoRecommendation
                currentState.isRefreshing ||
                    user == null ||
                    currentState.uid != user.userId -> return NoRecommendation
                else -> currentState.uid
            }
            Triple(userId, version, accountVersion)
        }
        var result: AdSessionObserver = try {
            fetcher(requestContext.first)
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (error: Exception) {
            VipReportHelper.logError(
                error, "VIPStateRepository.getRecommendation.recommendationSource",
                "entry=${initialSession.entry} version=${requestContext.second}"
            )
            NoRecommendation
        }

        // 请求期间版本或账号变化时丢弃结果。
        synchronized(stateLock) {
            if (requestContext.second == version && requestContext.third == accountVersion) {
                // uid 0 is mapped back to null so a logged-out request is checked against a
                // snapshot with no user.
                val userId = requestContext.first.takeIf { it != 0L }
                if (!isCurrentAccount(requestContext.third, userId)) {
                    result = NoRecommendation
                }
            } else {
                result = NoRecommendation
            }
        }
        return result
    }

    /**
     * A null userId asks that the snapshot holds no user; both the version and the user id must
     * match.
     */
    internal fun isCurrentAccount(accountVersion: Long, userId: Long?): Boolean {
        val currentAccount = accountProvider.snapshot
        return currentAccount.version == accountVersion &&
                currentAccount.user?.userId == userId
    }

    /**
     * Returns a failure reason for the reporter, or null when the result was stored. Checks run in
     * order: different or stale account, a different UserInfo2 object, then a newer request that
     * bumped version; only when all pass are the entitlement and isRefreshing written.
     */
    private fun resolveRefreshOutcome(
        request: EntitlementRequest,
        result: MembershipResult
    ): String? {
        synchronized(stateLock) {
            val current = stateFlow.value as? SignedIn ?: return "account_changed"
            if (current.uid != request.uid ||
                !isCurrentAccount(request.accountVersion, request.uid)
            ) return "account_changed"
            if (accountProvider.snapshot.user !== request.user) return "credential_changed"
            if (version != request.version) return "request_replaced"

            stateFlow.value = current.copy(entitlement = result, isRefreshing = false)
            refreshStartedAt = null
            // Confirmation handling runs only while confirmation is pending and no request is
            // tracked in flight; the outcome already stored still returns null.
            if (!confirmationPending || inFlightRequest != null) return null

            // 等待确认时，根据刷新结果结束等待；非会员结果过期时触发回调。
            when (result) {
                is ActiveResult -> confirmationPending = false
                is InactiveResult -> {
                    // An Inactive result without a positive expiry leaves confirmationPending set
                    // and does not fire the callback.
                    val expiryMs = result.summary.expiresAtEpochMillis
                        ?.takeIf { it > 0 }
                        ?: return null
                    confirmationPending = false
                    if (expiryMs <= System.currentTimeMillis()) {
                        expiryCallback.invoke()
                    }
                }
                else -> return null
            }
            return null
        }
    }

    /**
     * Refreshes whatever account is current, with no expectations, and drops the returned version.
     */
    suspend fun refresh(reason: TokenWakeLock) {
        refreshForAccount(reason)
    }

    /**
     * Returns the request version, or null when skipped before fetching. E.g. version 7: this call
     * sets 8; if another refresh sets 9 before the fetch ends, this one resolves as
     * request_replaced and leaves the state to the newer request.
     */
    @JvmName("refreshForAccount")
    internal suspend fun refreshForAccount(
        reason: TokenWakeLock,
        expectedUserId: Long? = null,
        expectedVersion: Long? = null,
        reporter: EntitlementObservation? = null,
    ): Long? {
        val request = synchronized(stateLock) {
            val currentAccount = accountProvider.snapshot
            if (expectedVersion != null && expectedVersion != currentAccount.version) {
                return null
            }
            if (!active) return null
            val user = currentAccount.user ?: return null
            if (expectedUserId != null && expectedUserId != user.userId) {
                return null
            }
            val currentState = stateFlow.value as? SignedIn
            // If the state or tracked account no longer matches the snapshot user,
            // onAccountChanged runs first (its reason ignored) so the state is SignedIn for this
            // user before it is marked refreshing.
            if (currentState?.uid != user.userId || accountVersion != currentAccount.version ||
                lastAccount !== user
            ) {
                onAccountChanged(user, false)
            }
            setVersion(version + 1L)
            markAccountConfirmed(user.userId)
            EntitlementRequest(
                uid = user.userId,
                version = version,
                accountVersion = accountVersion,
                user = user
            )
        }
        try {
            Diagnostics.logAt(
                Log.INFO, TAG, "VIPStateRepository.refreshForAccount start " +
                    "reason=$reason version=${request.version}"
            )
        } catch (e: Exception) {
        }
        val result = try {
            val fetched = entitlementSource.fetchMembership(
                request.uid,
                reporter?.let { it::recordFailure }
            )
            // A MembershipNone from the source is stored as Unavailable, so a finished refresh
            // never leaves the placeholder this class uses before any result.
            if (fetched == MembershipResult.MembershipNone) MembershipResult.Unavailable else fetched
        } catch (cancel: CancellationException) {
            try {
                Diagnostics.logAt(
                    Log.INFO, TAG, "VIPStateRepository.refreshForAccount cancelled " +
                        "reason=$reason version=${request.version}"
                )
            } catch (e: Exception) {
            }
            // On cancellation the request is still resolved as Unavailable, clearing isRefreshing
            // when it is current, and the reporter is completed before the exception is rethrown.
            val outcome = MembershipResult.Unavailable
            resolveRefreshOutcome(request, outcome)
            reporter?.complete(outcome, "cancelled")
            throw cancel
        } catch (error: Exception) {
            if (reporter != null) {
                try {
                    val details = e5_2.s("request_exception", ENTITLEMENT_REFRESH_ERR_SOURCE, "", error)
                    // Details are attached only while the reporter is not yet completed.
                    if (!reporter.completed.get()) {
                        reporter.extraFields = details
                    }
                } catch (e: Exception) {
                }
            }
            VipReportHelper.logError(
                error, ENTITLEMENT_REFRESH_ERR_SOURCE,
                "reason=$reason version=${request.version}"
            )
            MembershipResult.Unavailable
        }
        try {
            Diagnostics.logAt(
                Log.INFO, TAG,
                "VIPStateRepository.refreshForAccount fetched_before_validation " +
                    "reason=$reason version=${request.version} " +
                    "result=${result::class.java.simpleName}"
            )
        } catch (e: Exception) {
        }
        // The reporter gets the reason from resolveRefreshOutcome, which is null when the result
        // was stored.
        val failureReason = resolveRefreshOutcome(request, result)
        reporter?.complete(result, failureReason)
        // The version is returned even when the result was discarded as stale.
        return request.version
    }

    private fun setVersion(value: Long) {
        version = value
        versionFlow.value = value
    }

    /**
     * Decides under the lock and logs after releasing it. Suppression holds for a confirmed
     * member, or a member still refreshing whose expiry lies ahead and whose refresh began under
     * 10 s ago. E.g. refresh started 4 s ago gives refresh_grace (suppressed), 12 s ago gives
     * refresh_budget_elapsed (not suppressed).
     */
    fun shouldSuppressForcedAd(): Boolean {
        val state: String
        val suppressed: Boolean
        val refreshing: Boolean
        synchronized(stateLock) {
            val signedIn = stateFlow.value as? SignedIn
            val memberEntitlement =
                signedIn?.entitlement as? ActiveResult
            state = when {
                // An unmatched account version or uid counts as unconfirmed, whatever entitlement
                // is stored.
                signedIn == null || !isCurrentAccount(accountVersion, signedIn.uid) -> "account_unconfirmed"
                memberEntitlement == null -> "not_confirmed_member"
                !signedIn.isRefreshing -> "confirmed_member"
                else -> {
                    val expiryMs = memberEntitlement.summary.expiresAtEpochMillis
                    if (expiryMs != null && expiryMs > System.currentTimeMillis()) {
                        val startedAt = refreshStartedAt
                        if (startedAt != null &&
                            SystemClock.elapsedRealtime() - startedAt < REFRESH_GRACE_MS
                        ) "refresh_grace" else "refresh_budget_elapsed"
                    } else {
                        "expiry_unavailable_or_elapsed"
                    }
                }
            }
            suppressed = state == "confirmed_member" || state == "refresh_grace"
            refreshing = signedIn?.isRefreshing == true
        }
        try {
            Diagnostics.logAt(
                Log.INFO, TAG,
                "VIPStateRepository.shouldSuppressForcedAd " +
                    "suppress=$suppressed reason=$state refreshing=$refreshing"
            )
        } catch (e: Exception) {
        }
        return suppressed
    }

    /**
     * The identity check drops callbacks for an account that is no longer the current one.
     */
    fun refreshIfCurrent(user: UserInfo2?, shouldForceLogin: Boolean): TokenWakeLock? {
        synchronized(stateLock) {
            return if (user !== accountProvider.currentState) {
                null
            } else {
                onAccountChanged(user, shouldForceLogin)
            }
        }
    }

    /**
     * Not synchronized: callers must hold stateLock. A user that is not the very snapshot user
     * object is ignored. Returns the refresh reason to use, or null when nothing should be
     * refreshed.
     */
    fun onAccountChanged(user: UserInfo2?, shouldForceLogin: Boolean): TokenWakeLock? {
        val currentState = stateFlow.value
        val currentAccount = accountProvider.snapshot
        if (currentAccount.user !== user) return null
        val changed = accountVersion != currentAccount.version
        val accountChange = lastAccount !== user
        lastAccount = user
        // A new account version drops the timing, in-flight and confirmation tracking that
        // belonged to the earlier account.
        if (changed) {
            accountVersion = currentAccount.version
            refreshStartedAt = null
            inFlightRequest = null
            confirmationPending = false
        }
        if (user == null) {
            // The version is bumped only when leaving a signed-in state, so refreshes in flight
            // for the old user resolve as stale.
            if (currentState != VipMemberState.LoginSession &&
                currentState != VipMemberState.LoadingSession
            ) {
                setVersion(version + 1L)
            }
            stateFlow.value = if (active) VipMemberState.LoginSession else VipMemberState.LoadingSession
            return null
        }
        val currentUid = user.userId
        // Same version, same object, already SignedIn for this uid: nothing to do unless a login
        // is forced.
        if (!changed && !accountChange && currentState is SignedIn &&
            currentState.uid == currentUid && !shouldForceLogin
        ) {
            return null
        }
        setVersion(version + 1L)
        // Resetting to MembershipNone first keeps markAccountConfirmed from carrying the previous
        // account's Active or Inactive entitlement over to the new one.
        if (changed) {
            stateFlow.value = SignedIn(
                uid = currentUid,
                entitlement = MembershipResult.MembershipNone,
                isRefreshing = false
            )
        }
        markAccountConfirmed(currentUid)
        // currentState was read before any change, so ACCOUNT_CHANGED means a signed-in user was
        // replaced and LOGIN means no one was signed in; while inactive the state is still updated
        // but null is returned.
        return when {
            !active -> null
            currentState is SignedIn -> TokenWakeLock.ACCOUNT_CHANGED
            else -> TokenWakeLock.LOGIN
        }
    }

    private companion object {
        const val TAG = "pz_VIPDiagnostic"
        /**
         * Cap used by awaitSettledSessionWithCap.
         */
        const val RESUME_RECHECK_CAP_MS = 15_000L
        /**
         * Grace window of shouldSuppressForcedAd, measured from refreshStartedAt.
         */
        const val REFRESH_GRACE_MS = 10_000L
        const val ENTITLEMENT_REFRESH_ERR_SOURCE =
            "VIPStateRepository.refreshForAccount.entitlementSource.fetch"
    }
}
