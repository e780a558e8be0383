/*
 * Process-wide login session state: a lazily created EndpointType holder, the current LoginTask,
 * server-sent login methods, extra parameters and guest credentials. Guest credentials are read
 * once from encrypted preferences by restoreGuestAuth and written back by saveGuestAuth.
 * getAvailableLoginMethods keeps app-type methods only when the matching package is installed at a
 * high enough version, and falls back to the local list. The init block registers a
 * LoginStatusListener, so app foreground/background changes call startFetchLoginResult. That
 * method launches the polling and timeout coroutines on the current task while the state is
 * LoggingIn or LoginFail.
 */
package app.login

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.DialogActivity
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.login.task.AutoTimeOutAction
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import app.asdk.net.AppLifecycleManager
import app.bootstrap.CipherUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LoginManager {
    val log = LoggerFactory.getLogger("loginLog|LoginManagerLog")

    /**
     * 登录态
     */
    val loginState: Lazy<EndpointType> =
        lazy { EndpointType() }

    /**
     * 当前获取登录任务
     */
    var loginTask: LoginTask? = null

    /**
     * 可用登录方式
     */
    val loginMethods = arrayListOf<LoginMethod>()

    /**
     * 额外参数
     */
    val extraParams = LinkedHashMap<String, Any?>()

    /**
     * 游客登录
     */
    var guestUid: String = ""
    var guestToken: String = ""
    /**
     * Makes restoreGuestAuth read preferences at most once; later calls only report whether the
     * in-memory uid and token are both non-empty, including values set by saveGuestAuth.
     */
    private var isGuestAuthStarted = false

    /**
     * 查询登录任务是否再执行
     */
    var isNowFetchingLoginResult = false

    fun restoreGuestAuth(): Boolean {
        if (isGuestAuthStarted) return guestUid.isNotEmpty() && guestToken.isNotEmpty()
        isGuestAuthStarted = true

        // 只有读取或解密出错时才清除本地保存的游客凭证
        val restored: Pair<String, String>? = runCatching<Pair<String, String>?> {
            val pref: SharedPreferences = ASDKManager.app.getSharedPreferences(
                "asdk_guest_auth",
                Context.MODE_PRIVATE,
            )
            val uid: String = pref.getString("guest_uid_cipher", "").orEmpty()
            val token: String = pref.getString("guest_token_cipher", "").orEmpty()
            // A missing uid or token returns null without clearing anything, so a half-saved pair
            // stays stored.
            if (uid.isEmpty() || token.isEmpty()) {
                return@runCatching null
            }
            val plainUid: String = CipherUtils.decrypt(uid)
            val plainToken: String = CipherUtils.decrypt(token)
            // An empty decrypted uid or token discards the pair but keeps the stored ciphertexts.
            if (plainUid.isEmpty() || plainToken.isEmpty()) {
                null
            } else {
                plainUid to plainToken
            }
        }.getOrElse {
            ASDKManager.app.getSharedPreferences(
                "asdk_guest_auth",
                Context.MODE_PRIVATE,
            ).edit()
                .remove("guest_uid_cipher")
                .remove("guest_token_cipher")
                .apply()
            null
        }

        // When nothing is restored, guestUid and guestToken keep whatever values they already had.
        if (restored != null) {
            guestUid = restored.first
            guestToken = restored.second
        }

        return guestUid.isNotEmpty() && guestToken.isNotEmpty()
    }

    /**
     * Keeps a guest login's uid and token, in memory and encrypted in the "asdk_guest_auth"
     * preferences that restoreGuestAuth reads, so the next guest login sends them.
     */
    fun saveGuestAuth(uid: String, token: String) {
        // Memory is updated before encrypting, so if saving fails the credentials still work for
        // this process.
        guestUid = uid
        guestToken = token
        // An encryption or preference failure is only logged; the caller is not told.
        runCatching {
            ASDKManager.app.getSharedPreferences(
                "asdk_guest_auth",
                Context.MODE_PRIVATE,
            ).edit()
                .putString("guest_uid_cipher", CipherUtils.encrypt(uid))
                .putString("guest_token_cipher", CipherUtils.encrypt(token))
                .apply()
        }.onFailure { log.warn("guest auth not saved: ${it.message}") }
    }

    var isInitialized = false

    /**
     * 获取可用登录方式
     */
    fun getAvailableLoginMethods(): ArrayList<LoginMethod> {
        // Example: an app method with version_code 5 stays only if the package is installed with
        // versionCode 5 or more. An uninstalled package makes getPackageInfo throw, gives null and
        // drops the method. Non-app methods always stay.
        var methods: ArrayList<LoginMethod> = loginMethods.filterTo(ArrayList()) { method ->
            if (method.type == LoginMethod.TYPE_APP) {
                val pkg = method.package_name
                val versionCode = method.version_code
                val context: Context? = ASDKManager.app
                if (context == null || pkg.isEmpty()) {
                    false
                } else {
                    val info: PackageInfo? = try {
                        context.packageManager.getPackageInfo(pkg, 0)
                    } catch (e: Throwable) {
                        null
                    }
                    info != null && info.versionCode >= versionCode
                }
            } else {
                true
            }
        }
        // Used when the server list is empty or every app method was filtered out.
        if(methods.isEmpty()){
            log.warn("未获取到登录方式，使用本地的登录方式")
            methods = LoginMethod.getLocalLoginMethodList()
        }
        return methods
    }

    /**
     * 开始查询结果
     */
    fun startFetchLoginResult() {
        log.info("----startFetchLoginResult----")
        // Polling only starts while a login is in progress or has failed; after LoginSuccess or
        // with no state it falls through to the log line.
        if (loginState.value.state is LoggingIn ||
            loginState.value.state is LoginFail
        ) {
            // Stops a second foreground/background event from starting duplicate polling and
            // timeout coroutines.
            if (isNowFetchingLoginResult) {
                log.info("----isNowFetchingLoginResult--return----")
                return
            }
            // With no current task the method returns without setting the flag.
            loginTask?.let { task ->
                app.bootstrap.CommonUtils.startDialogActivity(ASDKManager.app, null)
                // Earlier jobs are cancelled first, so at most one poll and one timeout run for
                // this task.
                task.cancelFetch()
                task.cancelTimeOut()
                // The jobs are kept on the task so cancelFetch and cancelTimeOut can stop them
                // later.
                task.fetchJob = CoroutineScope(Dispatchers.IO).launch {
                    task.pollLoginResult()
                }
                task.logger.info("start time out listener.")
                task.timeOutJob = CoroutineScope(Dispatchers.IO).launch {
                    AutoTimeOutAction(task)()
                }
                // The flag is set only after both jobs are launched, and it is not reset here.
                isNowFetchingLoginResult = true
            }
            return
        }
        log.info("轮询查询登录结果的时候,没有登录任务.")
    }

    /**
     * Runs on first access of LoginManager, adding a listener to
     * AppLifecycleManager.backgroundListeners.
     */
    init {
        //监听app前后台事件
        val listener = LoginStatusListener()
        val listeners = AppLifecycleManager.backgroundListeners
        AppLifecycleManager.log.info(
            "addInListener callback len: {}. addIsBackgroundListen {}",
            listeners.size,
            listener
        )
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
}
