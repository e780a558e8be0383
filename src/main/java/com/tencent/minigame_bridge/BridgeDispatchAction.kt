/*
 * Turns one of several stored argument sets into a no-argument callback and picks the work by
 * caseId when it is invoked. Each public constructor only reorders its arguments into caseId,
 * flag, valueA and valueB. invoke casts those fields back to the types its branch expects, so a
 * caller must pass values that match the case it selects. Case 5 runs performLaunch, which shares
 * launch state on WxMiniGameLauncher: a listener queue, a one-shot launch flag, and the current
 * loading dialog with its activity. Branches that only cause side effects return Unit.
 */
package com.tencent.minigame_bridge

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.foundation.lazy.layout.y
import androidx.compose.runtime.b1
import androidx.compose.runtime.v
import app.auth2.ScreenLambda
import app.booster2.SolteZoManager
import app.dispatch4.ClickDispatcher
import app.registry.TabRegistry as LazyFactory
import app.minigame.LaunchFlowAction
import app.minigame.WeAppModuleStats
import app.minigame.WxMiniGameLauncher
import app.minigame.loading.DfmModuleInstaller
import app.minigame.loading.InsetsPaddingListener
import app.model.RankedItem
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import com.obsator.booster.StartSolteZoSource
import com.obsator.page.maintab.ObsaTorMainActivity
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import vip.recharge.PayGoogle as GooglePayAction
import vip.recharge.Pay as PayAction
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class BridgeDispatchAction private constructor(
    private val caseId: Int,
    private val flag: Boolean,
    private val valueA: Any?,
    private val valueB: Any?,
) : () -> Any? {

    /**
     * Fixes caseId to 1, so the context and listener reach startModuleDownloadStatic.
     */
    constructor(context: Context, flag: Boolean, listener: InitResultListener?) : this(1, flag, context, listener)

    /**
     * Both remaining constructors take caseId explicitly and differ only in argument order; either
     * way the values land in the same valueA and valueB fields.
     */
    constructor(valueB: Any?, valueA: Any?, flag: Boolean, caseId: Int) : this(caseId, flag, valueA, valueB)

    constructor(valueB: Any?, flag: Boolean, valueA: Any?, caseId: Int) : this(caseId, flag, valueA, valueB)

    override fun invoke(): Any? = when (caseId) {
        0 -> DownloadModuleController.onPrepareAllowed(
            valueB as InitResultListener?,
            flag,
            valueA as (() -> Any?)?,
        )

        1 -> DownloadModuleController.startModuleDownloadStatic(
            valueA as Context,
            flag,
            valueB as InitResultListener?,
        )

        // Calls the stored two-argument function, if there is one, with flag and valueA; a null
        // function makes this branch do nothing.
        2 -> {
            (valueB as ((Any?, Any?) -> Any?)?)?.invoke(flag, valueA as String?)
            Unit
        }

        3 -> {
            (valueB as SolteZoManager).startConnect(valueA as StartSolteZoSource, flag, false)
            Unit
        }

        // Reads the current payload from request.value, and sends nothing when it is null. flag
        // picks PayAction when true and GooglePayAction when false, and the chosen action is
        // handed to callback.
        4 -> {
            val request = valueB as b1
            val callback = valueA as (Any?) -> Any?
            val payload = request.value as RankedItem?
            if (payload != null) {
                if (flag) {
                    callback.invoke(PayAction(payload))
                } else {
                    callback.invoke(GooglePayAction(payload))
                }
            }
            Unit
        }

        5 -> {
            val listener = valueB as LaunchFlowAction
            performLaunch(valueA as Context, flag, listener)
            Unit
        }

        6 -> {
            (valueB as j1_2).invoke(flag, valueA as String)
            Unit
        }

        else -> {
            // Every caseId not matched above ends up here. It acts only when valueA equals the
            // current user id from the sync repository, compared with ==, so two nulls also match.
            // flag then chooses between starting the login intent and opening the VIP entry once
            // ready, both for the RECOVERY target.
            val activity = valueB as ObsaTorMainActivity?
            val userId = valueA as Long?
            val currentUserId = LazyFactory.syncRepository?.currentState?.userId
            if (currentUserId == userId) {
                if (flag) {
                    activity!!.startActivity(
                        VipEntryRouter.buildLoginIntent(
                            activity,
                            LaunchTarget.RECOVERY,
                        )
                    )
                } else {
                    VipEntryRouter.openVipWhenReady(activity!!, LaunchTarget.RECOVERY)
                }
            }
            Unit
        }
    }

    /**
     * Registers [listener] and, on the first call only, shows the module loading dialog (when [flag] is set
     * and the context is a live activity) and starts installing the mini-game plugin module.
     */
    private fun performLaunch(context: Context, flag: Boolean, listener: LaunchFlowAction) {
        // The listener is queued before the guard, so calls made while a launch is already
        // underway still register their listener without starting a second install.
        WxMiniGameLauncher.pendingActions.add(listener)
        if (WxMiniGameLauncher.launchFlag) return
        WxMiniGameLauncher.launchFlag = true

        // Starts false for each new launch and is shared with the ScreenLambda passed as onResult
        // below.
        val bossBattleLab = AtomicBoolean(false)
        val match2 = context as? Activity
        // No dialog is shown when flag is false, the context is not an Activity, or the activity
        // is finishing or destroyed; the install still proceeds without one.
        val dialog = if (!flag || match2 == null || match2.isFinishing || match2.isDestroyed) {
            null
        } else {
            // Any exception while building or showing the dialog is logged and leaves dialog null
            // instead of stopping the install.
            runCatching {
                Dialog(match2, R.style.Theme_MiniGameLoading).apply loading@{
                    setContentView(R.layout.activity_download_loading)
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    findViewById<View?>(R.id.btn_back)?.apply {
                        setOnClickListener(ClickDispatcher(this@loading, 21))
                        // Takes the back button's top margin from its layout params, or 0 when
                        // they carry no margins, and hands it to the insets listener.
                        val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        setOnApplyWindowInsetsListener(InsetsPaddingListener(topMargin, 2))
                    }
                    findViewById<TextView?>(R.id.tv_progress)?.text = "0%"
                    show()
                    window?.apply {
                        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // layout stable | layout fullscreen | light status bar
                        @Suppress("DEPRECATION")
                        decorView.systemUiVisibility = 9472
                    }
                    // Asks for insets to be dispatched again now that the window fills the screen,
                    // so the back button's insets listener runs against the new layout.
                    findViewById<View?>(R.id.btn_back)?.requestApplyInsets()
                }
            }.onFailure { error ->
                WxMiniGameLauncher.log.logCrash(5, "show module loading failed", error)
            }.getOrNull()
        }

        // Stored even when null, which replaces any dialog recorded by an earlier launch.
        WxMiniGameLauncher.launchDialog = dialog
        // The activity is held through a WeakReference so this shared field does not keep it
        // reachable; it is null when the context was not an Activity.
        WxMiniGameLauncher.launchDialogActivity = match2?.let(::WeakReference)

        WeAppModuleStats.markAttemptStarted()
        // Installs the module named plugin_weapp_app. The activity and dialog from above go to
        // both the listener and the onResult callback, and onResult also gets the shared
        // AtomicBoolean.
        DfmModuleInstaller.install(
            context = context,
            module = "plugin_weapp_app",
            listener = y(
                18,
                match2,
                dialog,
            ),
            onResult = v(
                ScreenLambda(
                    4,
                    bossBattleLab,
                    match2,
                    dialog,
                ),
                26,
            ),
        )
    }
}
