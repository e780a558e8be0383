/*
 * Implements ResultCallback with one of three behaviours, chosen by the constructor that built it;
 * each constructor fixes caseId and stores its two objects in valueA and valueB. invoke casts
 * those fields and the incoming result back to the types its case expects. The three outcomes are
 * a blocked-prepare notice forwarded to DownloadModuleController, a builder filled with session
 * actions, and a permission result handled with a saved context and game info.
 */
package com.tencent.minigame_bridge

import android.content.Context
import app.callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import vpn.ApiFailure
import vpn.VpnPermissionResult
import vpn.ListResult
import app.tracking.SessionAction
import app.tracking.SessionState
import com.obsator.booster.ServiceGameInfo
import com.obsator.page.accelerate.AccelerateResultActivity
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import v4.ActionKeys
import v4.LabeledAction
import v4.PropertyReceiver

class BridgeResultHandler private constructor(
    private val caseId: Int,
    private val flag: Boolean,
    private val valueA: Any?,
    private val valueB: Any?,
) : ResultCallback {

    /**
     * The three constructors map to cases 2, 0 and 1 in that order; valueA gets the first stored
     * object and valueB the second.
     */
    constructor(context: Context, info: ServiceGameInfo, flag: Boolean) : this(2, flag, context, info)

    constructor(listener: InitResultListener, flag: Boolean, callback: ResultCallback) : this(0, flag, listener, callback)

    constructor(flag: Boolean, session: SessionState, scope: CoroutineScope) : this(1, flag, session, scope)

    override fun invoke(result: Any?): Any? {
        return when (caseId) {
            // Here the result must be a String, and it is passed on together with the stored
            // listener, flag and callback.
            0 -> DownloadModuleController.onPrepareBlocked(
                valueA as InitResultListener,
                flag,
                valueB as ResultCallback,
                result as String,
            )

            1 -> {
                val session = valueA as SessionState
                val scope = valueB as CoroutineScope
                val builder = result as PropertyReceiver
                // flag selects which pair of keys is filled. When true, PRIMARY_FIRST and
                // PRIMARY_SECOND get SessionAction indices 0 and 1; otherwise SECONDARY_FIRST and
                // SECONDARY_SECOND get 2 and 3. Each LabeledAction is built with a null first
                // argument.
                if (flag) {
                    val vipQuestEntry = SessionAction(session, scope, 0)
                    builder.set(ActionKeys.PRIMARY_FIRST, LabeledAction(null, vipQuestEntry))
                    val recommendAd = SessionAction(session, scope, 1)
                    builder.set(ActionKeys.PRIMARY_SECOND, LabeledAction(null, recommendAd))
                } else {
                    val gamePassSpecial = SessionAction(session, scope, 2)
                    builder.set(ActionKeys.SECONDARY_FIRST, LabeledAction(null, gamePassSpecial))
                    val gamePassRecommend = SessionAction(session, scope, 3)
                    builder.set(ActionKeys.SECONDARY_SECOND, LabeledAction(null, gamePassRecommend))
                }
                Unit
            }

            else -> {
                val context = valueA as Context
                val info = valueB as ServiceGameInfo
                // A failure only logs, and a list result continues with the saved context and game
                // info.
                when (result as VpnPermissionResult) {
                    is ApiFailure -> {
                        AccelerateResultActivity.log3.logRaw(4, "finish, permission fail")
                    }

                    is ListResult -> {
                        com.bumptech.glide.f.w(context, info, flag)
                    }
                }
                Unit
            }
        }
    }
}
