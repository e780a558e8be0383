/*
 * A bridge screen for the VPN permission request. Its context is localized to the saved app
 * language, and language changes are followed through a listener registered in onCreate and
 * removed in onDestroy. On creation it checks the permission. If the permission is already held it
 * closes at once; otherwise it keeps the system's request intent, shows a guide dialog the user
 * cannot dismiss, and reports an impression event. onActivityResult turns the outcome into a call
 * on the shared resultCallback and then closes. requestAccess in the companion is a separate path
 * that goes through AccRequestLauncher instead of this screen.
 */
package com.obsator.booster

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import androidx.activity.d_2
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.compose.foundation.lazy.layout.z
import com.bumptech.glide.f
import vpn.ApiFailure
import accrequest.AccRequestLauncher
import app.core.SimpleFailure
import app.core.SimpleResult
import app.core.SimpleSuccess
import app.core.AppContext
import vpn.ListResult
import app.language.LanguageManager
import app.language.SystemLanguageManager
import app.log.VerificationLogger
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import app.dialog.ClickHandler
import java.util.Locale

/**
 * 权限引导页 中转
 */
class AccRequestActivity : AppCompatActivity() {

    companion object {
        // Helper Log 辅助日志 权限申请窗口生命周期
        val logger = VerificationLogger("VpnRequestPageLog")
        /**
         * Lives in the companion, so it outlives any single activity instance. It is invoked from
         * onActivityResult only when it is non-null.
         */
        var resultCallback: z? = null

        /**
         * The VPN permission request f.B makes when no accelerate page is wanted: [AccRequestLauncher]
         * asks for the permission for [packageName], and its answer reaches [callback] as a SimpleResult.
         */
        @JvmStatic
        fun requestAccess(context: Context, packageName: String, callback: (SimpleResult) -> Any?) {
            // The application context is cast to Application here. Any code other than RESULT_OK
            // becomes a failure that carries that code; for example, a code of 0 yields "vpn
            // permission refused: 0".
            AccRequestLauncher.launch(context.applicationContext as Application, packageName) { code ->
                callback(
                    if (code == Activity.RESULT_OK) SimpleSuccess(packageName)
                    else SimpleFailure(null, code, "vpn permission refused: $code"),
                )
            }
        }
    }

    /**
     * The open guide dialog, if any. It is cleared whenever it is dismissed, so dismissing twice
     * does nothing.
     */
    var dialog: Dialog? = null
    /**
     * Holds the intent returned by VpnService.prepare while permission is still missing.
     */
    var pendingIntent: Intent? = null
    private val languageListener = d_2(this, 19)

    override fun attachBaseContext(newBase: Context) {
        val savedLanguage = LanguageManager.getSavedLanguage(newBase)
        // The value "auto" means follow the system: the system language code is mapped to a Locale
        // instead of the saved value.
        val locale: Locale = if (savedLanguage == "auto") {
            val systemLanguage =
                SystemLanguageManager.getSystemLanguageCode(AppContext.getContext())
            LanguageManager.toLocale(systemLanguage)
        } else {
            LanguageManager.toLocale(savedLanguage)
        }
        val config = Configuration()
        // On API 24 and above, a new configuration context is created and newBase is left
        // untouched. On older versions, newBase's own resources are updated in place and newBase
        // itself is attached.
        val context: Context = if (Build.VERSION.SDK_INT >= 24) {
            // API 24+：使用 setLocales
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            newBase.createConfigurationContext(config)
        } else {
            // API 23 及以下：直接设置 locale
            config.locale = locale
            newBase.resources.updateConfiguration(
                config, newBase.resources.displayMetrics
            )
            newBase
        }
        super.attachBaseContext(context)
    }

    /**
     * The dialog is dismissed before finishing so its window does not outlive the activity.
     */
    private fun dismissAndFinish() {
        dialog?.dismiss()
        dialog = null
        finish()
    }

    override fun finish() {
        super.finish()
        // Remove activity transition animation 移除activity转场动画
        overridePendingTransition(0, 0)
    }

    /**
     * VpnService.prepare returns null when this app may already run a VPN. In that case nothing is
     * shown and the screen closes.
     */
    private fun checkVpnPermission() {
        val intent = VpnService.prepare(this)
        if (null == intent) {
            logger.logRaw(Log.INFO, "checkVpnPermission, has permission, close VpnPermissionActivity.")
            dismissAndFinish()
            return
        } else {
            this.pendingIntent = intent
        }

        // show dialog
        dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_vpn_config_guide)
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // Both cancel paths are disabled, so the dialog can only be closed through the button
            // handler or by the activity finishing or being destroyed.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            findViewById<CardView>(R.id.btn_understand)?.setOnClickListener(
                ClickHandler(2, this@AccRequestActivity, this)
            )
            show()
        }
        // The impression is reported only when the dialog has actually been shown. The
        // early-return path reports nothing.
        val reportParams = f.A("", DialogTags.pop, EventAction.imp, BannerSource.none, "")
        reportParams["curlocation"] = "pop"
        reportParams["pop_first_type"] = "1"
        reportParams["pop_id"] = "vpn_authorization_guidance"
        reportParams["pop_type"] = "vpn_authorization_guidance"
        ObsaTorReporter.report("dt_imp/pop", reportParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageManager.listeners.add(languageListener)
        checkVpnPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener holds this activity, so it is removed here to keep the shared listener list
        // from retaining a destroyed instance.
        LanguageManager.listeners.remove(languageListener)
        dialog?.dismiss()
        dialog = null
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.logRaw(Log.INFO, "onActivityResult, requestCode: $requestCode, resultCode:$resultCode")
        // Only request code 1000002 is treated as the permission answer. Any other code is
        // reported as a failure with code -1, and the screen closes.
        if (requestCode != 1000002) {
            logger.logRaw(Log.INFO, "onActivityResult, requestCode not match.")
            resultCallback?.invoke(ApiFailure(Exception("requestCode not match: $resultCode"), -1, ""))
            dismissAndFinish()
            return
        }

        // Each branch reports to resultCallback and then closes the screen. A ListResult means the
        // permission was granted; an ApiFailure carries the resultCode the system returned.
        if (Activity.RESULT_OK == resultCode) {
            // start acc
            logger.logRaw(Log.INFO, "onActivityResult, request permission success, start acc.")
            resultCallback?.invoke(ListResult(""))
            dismissAndFinish()
        } else {
            logger.logRaw(Log.INFO, "onActivityResult, resultCode: $resultCode error.")
            resultCallback?.invoke(ApiFailure(Exception("resultCode error: $resultCode"), resultCode, ""))
            dismissAndFinish()
        }
    }
}
