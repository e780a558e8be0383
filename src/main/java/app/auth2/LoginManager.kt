package app.auth2

import android.app.Activity
import app.init.AppBootstrap
import app.registry.TabRegistry
import ad.rendering.PermissionResponseListener
import ads.bridge.DispatchHolder
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.d1
import app.account.AuthToken
import app.account.EndpointType
import app.account.SessionTimer
import app.account.UserInfo2
import app.analytics.AnalyticsEvent
import app.analytics.ExpCallbacks
import app.banner3.BannerMultiHolder
import app.env.ContextProvider
import app.log.VerificationLogger
import app.monitor5.TaskExecutor
import app.report.EventReporter
import app.task.ExpTask
import app.util4.ObjectWrapper
import com.bumptech.glide.d_2
import app.monitor5.DeviceIdProvider
import nano.LoginOutReq
import nano.LoginReq
import nano.ValidUserReq
import nano.ValidUserRsp
import alsara.AlsaraManager
import java.io.IOException

object LoginManager {

    val log = VerificationLogger("LoginManager")

    const val loginCommand = "obsator_login"
    const val loginOutCommand = "obsator_loginout"
    const val validUserCommand = "obsator_valid_user"

    val pendingEvents = kotlinx.coroutines.channels.Channel<Any?>(kotlinx.coroutines.channels.Channel.BUFFERED)

    var lastValidTime = 0L
    var pendingValidUser: DispatchHolder? = null

    /**
     * Each listed login type maps to a fixed code string, and any type not listed maps to "-1".
     */
    fun toLoginTypeCode(loginType: EndpointType) = when (loginType) {
        EndpointType.GOOGLE -> "1"
        EndpointType.FACEBOOK -> "2"
        EndpointType.FIREBASE -> "3"
        EndpointType.PAN -> "5"
        EndpointType.PHONE -> "6"
        EndpointType.COMMUNITY_USER -> "7"
        EndpointType.TIKTOK -> "9"
        EndpointType.APPLE -> "10"
        // This version's methods, by the type their login links carry (NavigationWebViewClient: 2 VK,
        // then 7 and 8, in the order of the login screen's Discord and X).
        EndpointType.VK -> "2"
        EndpointType.DISCORD -> "7"
        EndpointType.X -> "8"
        else -> "-1"
    }

    /**
     * A null account store counts as logged out, the same as a store with no current state.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        return TabRegistry.syncRepository?.currentState != null
    }

    /** The logged-in account's user id; 0 when logged out (same account source as isLoggedIn). */
    fun getUid(): Long = TabRegistry.syncRepository?.currentState?.userId ?: 0L

    /**
     * For a mini-game shortcut that finds its game still running while logged out: the saved
     * account is synced and restored first (AppBootstrap.restoreUser, as at app start), then the
     * login state decides. True means the game may be shown again; false sends the launch through
     * main, where login is asked for.
     */
    suspend fun ensureSessionForMiniGame(activity: Activity, appId: String?): Boolean {
        TabRegistry.syncRepository?.let { AppBootstrap.restoreUser(it) }
        val loggedIn = isLoggedIn()
        log.write(3, "ensureSessionForMiniGame appId=$appId loggedIn=$loggedIn activity=${activity.localClassName}")
        return loggedIn
    }

    /**
     * Both values are trimmed first, so " E1 " is sent as "E1". A null or blank code is reported
     * as "unknown". A null or blank message leaves fail_msg out of the parameters.
     */
    fun reportLoginFail(loginType: String, failCode: String?, failMsg: String?) {
        var def_code = failCode?.trim() ?: ""
        if (def_code.isEmpty()) {
            def_code = "unknown"
        }
        val def_msg = failMsg?.trim() ?: ""
        val params = mutableMapOf(
            "login_type" to loginType,
            "fail_code" to def_code,
        )
        if (def_msg.isNotEmpty()) {
            params["fail_msg"] = def_msg
        }
        EventReporter.report("LoginFail", params)
    }

    /**
     * Signs in with a third-party credential (obsator_login) and returns the account the server
     * answers, as the valid-user check answers it (retcode, errmsg, user); a failed call or a
     * nonzero retcode throws.
     */
    fun login(type: EndpointType, credential: DeviceIdProvider): UserInfo2 {
        val reqData = LoginReq().apply {
            accountType = toLoginTypeCode(type)
            clientType = 1
            id = credential.id
            token = credential.token
            extra = credential.extra
        }
        val event = AnalyticsEvent(
            ContextProvider.defaultContext(), null, null, mutableMapOf<String, Any?>(), loginCommand, null, null, null, reqData, null,
            ValidUserRsp::class.java, null, null, null, null, AnalyticsEvent.sequence.incrementAndGet(), false,
        )
        val response = ExpTask(ExpCallbacks(event, null, null, null, null), event).execute()
        val rsp = response.body as? ValidUserRsp
        val user = rsp?.user?.takeIf { rsp.retcode == 0 } ?: throw IOException(rsp?.errmsg ?: response.message)
        return UserInfo2(user.userId, user.name, user.logo, user.email, user.phone, type, AuthToken(user.token, user.expireTime), null, user.logoAuditShowStatus)
    }

    fun sendLoginOut() {
        // The session timer is reset before anything else, whether or not a user is logged in.
        SessionTimer.resetTime(0L)

        val data = mutableMapOf<String, Any?>()
        val pCommand = loginOutCommand

        // The logout request is built from the current user and sent as the request data.
        val logoutData = TabRegistry.syncRepository?.currentState?.let { currentUser ->
            LoginOutReq().apply {
                accountType = toLoginTypeCode(currentUser.loginType)
                clientType = 1
                alsara = AlsaraManager.getInstance().getAlsara36Cache() ?: ""
                versionCode = 108100
                token = currentUser.authInfo?.token.orEmpty()
                userId = currentUser.userId
            }
        }

        val onSuccess = BannerMultiHolder(d1(1), 19)
        val onError = ObjectWrapper(j1_2(5))
        val event = AnalyticsEvent(
            ContextProvider.defaultContext(), null, null, data, pCommand, null, null, null, logoutData ?: Unit, null,
            null, null, null, null, null, AnalyticsEvent.sequence.incrementAndGet(), false,
        )
        val callbacks = ExpCallbacks(event, null, onSuccess, onError, null)
        TaskExecutor.execute(ExpTask(callbacks, event))
    }

    fun requestValidUser(callback: ((LoginStatus) -> Unit)?) {
        val accountStore = TabRegistry.syncRepository
        val currentUser = accountStore?.currentState

        // With no user there is nothing to check, so the callback gets STALE at once and no
        // request is sent.
        if (currentUser == null) {
            log.write(3, "requestValidUser skipped: not logged in")
            callback?.invoke(LoginStatus.STALE)
        } else {
            val token = currentUser.authInfo?.token.orEmpty()
            // The user is compared by identity and the token by value. A different state object
            // with an equal token still starts a new request.
            val pending = pendingValidUser

            // Start a new request only when the user or token changed; otherwise join the running one.
            if (pending?.first !== currentUser || pending?.second != token) {
                // The holder collects every callback waiting on this user and token. It is stored
                // as pending before dispatch so that later calls can join it.
                val pair = DispatchHolder(currentUser, token)
                callback?.let { (pair.third as MutableList<(LoginStatus) -> Unit>).add(it) }
                pendingValidUser = pair

                val reqData = ValidUserReq().apply {
                    clientType = 1
                }

                val data = mutableMapOf<String, Any?>()
                val pCommand = validUserCommand

                val onResp = DispatchLambda(accountStore, currentUser, token, pair, 2)
                val onSuccess = PermissionResponseListener(onResp)
                val onError = ObjectWrapper(AnalyticsTracker(accountStore, currentUser, token, pair, 0))
                val event = AnalyticsEvent(
                    ContextProvider.defaultContext(), null, null, data, pCommand, null, null, null, reqData, null,
                    ValidUserRsp::class.java, null, null, null, null, AnalyticsEvent.sequence.incrementAndGet(), false,
                )
                val callbacks = ExpCallbacks(event, null, onSuccess, onError, null)
                TaskExecutor.execute(ExpTask(callbacks, event))
            } else {
                // Here pending is never null, because a null pending always takes the branch
                // above. The callback waits on the running request.
                callback?.let { (pending?.third as MutableList<(LoginStatus) -> Unit>?)?.add(it) }
            }
        }
    }

    /**
     * The pending slot is cleared only if it still points at this holder. A late result for an
     * older request therefore leaves a newer one in place.
     */
    fun notifyValidUserResult(holder: DispatchHolder, status: LoginStatus) {
        val callbacks = holder.third as MutableList<(LoginStatus) -> Unit>
        if (pendingValidUser === holder) {
            pendingValidUser = null
        }
        // The loop runs over a copy, so a callback that touches the list does not break it. The
        // list is emptied afterwards.
        for (callback in callbacks.toList()) {
            callback.invoke(status)
        }
        callbacks.clear()
    }

}
