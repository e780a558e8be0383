package com.obsator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.account.EndpointType
import app.auth2.ErrorResult
import app.auth2.AuthOutcome
import app.auth2.LoginManager
import app.init.ActivityStoreSupplier
import app.init.LoginClickListener
import app.init.LoginCoroutine
import app.init.LoginLinkSpan
import app.launch.SwitchLambda
import app.log.VerificationLogger
import app.monitor5.DeviceIdProvider
import app.toast.LoadingState
import app.toast.LoadingToast
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import com.dalbemex.sysavik.BaseActivity
import kotlinx.coroutines.launch

/**
 * Sign-in screen: Google, Discord, X and VK. Started from the Me tab ("login_success_toast") and by
 * VipEntryRouter.buildLoginIntent (vip_entry_source, vip_return_to_subscription, vip_return_intent,
 * vip_return_task); after a success it opens the VIP recharge page those extras ask for and finishes.
 */
class LoginActivity : BaseActivity() {

    /** Where to go after a successful sign-in, from the starting intent. */
    class PendingLaunch(
        val launchTarget: LaunchTarget?,
        val loggedOut: Boolean,
        val originalIntent: Intent?,
        val requestCode: Int,
    )

    val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        ActivityStoreSupplier(this, 1) as () -> androidx.lifecycle.ViewModelStore,
        ActivityStoreSupplier(this, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ActivityStoreSupplier(this, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
    )

    fun getLoginViewModel(): LoginViewModel = viewModel

    /** Set when the main screen started the login; a success then sends LoginManager.pendingEvents. */
    var isFromMain = false

    lateinit var pendingLaunch: PendingLaunch

    var vkLoginInProgress = false

    val privacyPolicyUrl = "https://static.app.example/static/privacy-policy.html"
    val termsOfServiceUrl = "https://static.app.example/static/license-service-agreement.html"

    /** Opens the VK auth page (WebViewActivity) and takes its vk_* result extras. */
    val vkAuthLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVkAuthResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val intent = intent
        isFromMain = intent.getBooleanExtra("login_success_toast", false)
        pendingLaunch = PendingLaunch(
            VipEntryRouter.parseEntrySource(intent),
            intent.getBooleanExtra("vip_return_to_subscription", false),
            intent.getParcelableExtra("vip_return_intent"),
            intent.getIntExtra("vip_return_task", -1),
        )

        findViewById<View>(R.id.iv_discord).setOnClickListener(LoginClickListener(this, 0))
        findViewById<View>(R.id.iv_x).setOnClickListener(LoginClickListener(this, 1))
        findViewById<View>(R.id.iv_vk).setOnClickListener(LoginClickListener(this, 2))
        findViewById<View>(R.id.iv_close).setOnClickListener(LoginClickListener(this, 3))
        findViewById<View>(R.id.btn_google).setOnClickListener(LoginClickListener(this, 4))

        val policy = SpannableStringBuilder()
        appendLink(policy, getString(R.string.privacy_policy), LoginLinkSpan(this, 0))
        policy.append("  ")
        appendLink(policy, getString(R.string.license_and_service_agreement), LoginLinkSpan(this, 1))
        val policyView = findViewById<TextView>(R.id.layout_privacy_policy)
        policyView.text = policy
        policyView.movementMethod = LinkMovementMethod.getInstance()

        onBackPressedDispatcher.addCallback(this) { SwitchLambda(this@LoginActivity, 22).invoke(this) }
        lifecycleScope.launch { LoginCoroutine(this@LoginActivity, 1).run() }
    }

    private fun appendLink(builder: SpannableStringBuilder, text: String, span: Any) {
        val start = builder.length
        builder.append(text)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun onVkAuthResult(result: ActivityResult) {
        vkLoginInProgress = false
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            onLoginResult(ErrorResult("vk_auth_canceled"))
            return
        }
        val error = data.getStringExtra("vk_error").orEmpty()
        val code = data.getStringExtra("vk_code").orEmpty()
        if (error.isNotEmpty() || code.isEmpty()) {
            onLoginResult(ErrorResult(error.ifEmpty { "vk_auth_no_code" }))
            return
        }
        loginWithCredential(
            EndpointType.VK,
            DeviceIdProvider(
                data.getStringExtra("vk_device_id").orEmpty(),
                code,
                data.getStringExtra("vk_code_verifier").orEmpty(),
            ),
            true,
            false,
        )
    }

    /** Hands a sign-in outcome to the view model, whose collector (LoginCoroutine 0) handles it. */
    fun onLoginResult(outcome: AuthOutcome) {
        viewModel.post(outcome)
    }

    /**
     * Signs in with a third-party credential. showLoading shows the loading toast until the outcome
     * arrives.
     */
    fun loginWithCredential(
        type: EndpointType,
        credential: DeviceIdProvider,
        showLoading: Boolean,
        fromWeb: Boolean,
    ) {
        logger.log(4, "loginWithCredential, type: $type, fromWeb: $fromWeb")
        if (showLoading) {
            runOnUiThread { LoadingToast.show(null, LoadingState.LOADING) }
        }
        viewModel.login(type, credential)
    }

    /** Logs the outcome of a sign-in; a failure is also reported with the last chosen login type. */
    fun reportLoginResult(code: String, message: String, success: Boolean) {
        logger.log(4, "login result, code: $code, message: $message, success: $success")
        if (!success) {
            LoginManager.reportLoginFail(loginType.toString(), code, message)
        }
    }

    fun reportLoginFailure(code: String, message: String, success: Boolean) {
        reportLoginResult(code, message, success)
    }

    fun onSecondaryClick() {
        handleBack()
    }

    fun onFallbackClick() {
        handleBack()
    }

    /** Back / close: leaves the screen; the caller's page stays below it. */
    fun handleBack() {
        LoadingToast.dismiss()
        finish()
    }

    companion object {
        val logger = VerificationLogger("LoginActivity")

        /** Login type code (LoginManager.toLoginTypeCode) of the method last tapped, -1 before any. */
        var loginType = -1

        @JvmStatic
        fun recordLoginType(type: Int) {
            loginType = type
        }
    }
}
