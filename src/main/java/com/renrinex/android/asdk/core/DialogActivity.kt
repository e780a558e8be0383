/*
 * A full-screen activity that relays login and payment callbacks. onCreate first filters launches
 * and closes on them: while a login callback is pending it drops any scheme that is missing or
 * does not end in ".logincallback", and it hands ".asdkcallback" URIs to ASDKManager. Otherwise it
 * registers itself as `instance`, sets the layout and passes the intent to handleLaunchIntent.
 * That method either opens an external login app and finishes, or starts fetching the login result
 * for a ".logincallback" scheme and finishes. onNewIntent stores the new intent before repeating
 * the payment check and handleLaunchIntent.
 */
package com.renrinex.android.asdk.core

import android.app.Activity
import android.app.ComponentCaller
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.renrinex.android.asdk.channel.web.WebChannel
import com.renrinex.android.asdk.core.login.LoginActivity
import app.login.LoginManager
import app.channel.AppUtils
import app.channel.SignUtil

class DialogActivity : Activity() {

    companion object {
        @JvmField
        var instance: DialogActivity? = null
        @JvmField
        var callbackPending: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 等待登录回调时，只处理以 .logincallback 结尾的 scheme，其余直接关闭
        if (callbackPending) {
            // This filter runs before the payment check, so while a callback is pending even an
            // ".asdkcallback" launch is closed unhandled.
            val s = getIntent()?.data?.scheme
            if (s == null) {
                finish(); return
            }
            
            if( !s.endsWith(".logincallback")){
                finish(); return
            }
        }

        // 外部支付回调（.asdkcallback）：处理回调后关闭 Activity
        if (getIntent()?.data?.scheme == "${WebChannel.DEBUG_PACKAGE_NAME_NAME ?: packageName}.asdkcallback") {
            // The expected scheme uses the debug package name when it is non-null, else this app's
            // package. For package "a.b" it is "a.b.asdkcallback".
            ASDKManager.onOutsidePayCallback(this, getIntent().data!!)
            finish()
            return
        }
        
        // `instance` is set only after both early exits, so a launch that only carries a callback
        // never becomes `instance`.
        instance = this

        setContentView(R.layout.dialog_activity)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)

        AppUtils.makeStatusBarTransparent(this)
        handleLaunchIntent()

    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // This refreshes `instance` when an existing activity receives a new intent.
        instance = this
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleLaunchIntent reads getIntent(), so without this the original launch intent would
        // be processed again.
        setIntent(intent)

        // 外部支付回调（.asdkcallback）
        val data = intent?.data ?: return
        // Unlike onCreate, a payment callback here does not finish the activity and still falls
        // through to handleLaunchIntent. An intent with no data returns above, and any login
        // extras on it are ignored.
        if (data.scheme == "${WebChannel.DEBUG_PACKAGE_NAME_NAME ?: packageName}.asdkcallback") {
            ASDKManager.onOutsidePayCallback(this, data)
        }

        handleLaunchIntent()
        
    }

    override fun onPause() {
        super.onPause()
        ASDKManager.onActivityPause(this)
    }

    override fun onResume() {
        super.onResume()
        ASDKManager.onActivityResume(this)
    }

    /**
     * The empty override swallows Back, so the activity closes only through its own finish()
     * calls.
     */
    override fun onBackPressed() {}



    /**
     * 判连登拉起登录or连登回调
     */
    fun handleLaunchIntent() {

        intent ?: return

        val scheme = getIntent().data?.scheme

        // The login launch is a VIEW intent on the scheme passed in the extras. It is limited to
        // `key_login_app` only when that extra is non-empty; otherwise the system picks any
        // matching handler.
        if (getIntent().getBooleanExtra("key_is_login", false)) {
            val loginApp = getIntent().getStringExtra("key_login_app")
            val loginScheme = getIntent().getStringExtra("key_login_scheme")
            val loginIntent = Intent(Intent.ACTION_VIEW, Uri.parse(loginScheme)).also {
                if (!TextUtils.isEmpty(loginApp)) {
                    it.setPackage(loginApp)
                }
                it.putExtra("login_id", getIntent().getStringExtra("login_id"))
                it.putExtra("login_app_id", ASDKManager.appId)
                it.putExtra("login_app_sign", SignUtil.sign)
                it.putExtra("calling_package_name", packageName)
            }
            
            try {
                // Any Throwable from the launch, such as no app handling the URI, goes to the
                // login listener with the current login id. The activity finishes either way.
                startActivityForResult(loginIntent, 1001)
            }catch (tr :Throwable){
                LoginActivity.loginListenerProxy?.onFailed(LoginActivity.loginId, tr)
            }
            finish()
            return
        }

        // This check uses only packageName and never the debug package override used for
        // ".asdkcallback".
        if (scheme == packageName + ".logincallback"){
            LoginManager.startFetchLoginResult()
            finish()
        }

    }

}
