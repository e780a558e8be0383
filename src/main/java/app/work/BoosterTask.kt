// Roles of BoosterTask that nothing builds or calls, set aside unchanged (out of the build).
package app.work

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.t2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.foreground.SystemForegroundService
import anim.AnimationEntry
import anim.Animator
import anim.Converters
import anim.MotionSpec
import anim.MotionValue
import anim.TargetMotion
import app.ui.compose.MetricsBuffer
import app.ui.compose.SheetPosition
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import com.google.android.gms.internal.ads.pr_2
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.SessionStore
import com.obsator.booster.SolteZoStatus
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import compat.ServiceStarter
import app.dispatch4.FunctionDispatcher
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.vip.ActiveResult
import membership.GuestSession
import app.vip.InactiveResult
import membership.RestoreFailedSession
import membership.RestoringSession
import app.vip.SignedIn
import membership.Unconfirmed
import app.vip.VIPStateRepository
import booster.request.RequestManager
import screen.ActivityHolder
import tunnel.SessionSnapshot
import app.vpn2.VpnController
import androidx.work.Logger as EventLogger
import workcore.ForegroundNotice
import workforeground.ForegroundIntents
import workimpl.DownloadManager2
import workimpl.DownloadResult
import app.auth.ScreenState
import workstate.BuilderUtil
import yads.gl5
import yads.op5
import yads.qg_2
import yads.vc4
import yads.wd5

/**
 * Holds four untyped arguments and a mode, and invoke() runs the branch for that mode, casting
 * each argument to the type the branch expects. A wrong type throws ClassCastException. A mode
 * with no branch, such as 5 or any value above 10, returns null. The secondary constructor fixes
 * mode 1 and puts the arguments into the slots that branch reads.
 */
class BoosterTaskRoles(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Mode 0 moves a work spec to the foreground. It takes a registry, a UUID, a
        // ForegroundNotice and a Context, and it always returns null.
        when(mode) {            0 -> {
                val registry = first as TabRegistry
                val uuid = second as UUID
                val notice = third as ForegroundNotice
                val context = fourth as Context
                val wsIdStr = uuid.toString()

                val state = registry.specSource as ScreenState
                val spec = state.findSpec(wsIdStr)
                // The spec must still exist and must not be finished. If it is missing or
                // finished, the branch throws before any state under the lock changes.
                if (spec == null || BuilderUtil.isFinished(spec.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val dm = registry.downloadManager
                // Under dm.lock, the pending result is removed and put into foregroundResults in
                // one step, so no other holder of the lock sees it in both maps or in neither.
                synchronized(dm.lock) {
                    val tag = DownloadManager2.TAG
                    EventLogger.get().debug(tag, "Moving WorkSpec ($wsIdStr) to the foreground")
                    val result = dm.pendingResults.remove(wsIdStr) as DownloadResult?
                    if (result != null) {
                        // The wake lock is created and acquired only the first time. Later moves
                        // reuse the held lock and do not acquire it again.
                        if (dm.wakeLock == null) {
                            val processName = "ProcessorForegroundLck"
                            val wakeLock = HeaderNames.newWakeLock(dm.context, processName)
                            dm.wakeLock = wakeLock
                            wakeLock.acquire()
                        }
                        dm.foregroundResults.put(wsIdStr, result)

                        val snapshot = com.bumptech.glide.f.s(result.workSpec)
                        val intent = ForegroundIntents.createStartIntent(dm.context, snapshot, notice)
                        val cxt = dm.context
                        // From API 26, a service started from the background must be started as a
                        // foreground service, so startForegroundService is used there and
                        // startService is used below that level.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceStarter.startForegroundService(cxt, intent)
                        } else {
                            cxt.startService(intent)
                        }
                    }
                }

                // This runs after the lock is released and whether or not a pending result was
                // found, so the notification is always sent for a spec that passed the check
                // above.
                val wsSnapshot = com.bumptech.glide.f.s(spec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", notice.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notice.serviceType)
                intent.putExtra("KEY_NOTIFICATION", notice.notification)
                intent.putExtra("KEY_WORKSPEC_ID", wsSnapshot.workSpecId)
                intent.putExtra("KEY_GENERATION", wsSnapshot.generation)
                context.startService(intent)
                return null
            }
            1 -> {
                // Mode 1 passes the arguments in the order the call needs: fourth is the Context
                // and second is the config. This matches the secondary constructor, which stores
                // its context fourth.
                return qg_2.a(first as op5, fourth as Context, second as qg_2, third as String)
            }
            2 -> {
                // Mode 2 passes fourth uncast, so this branch accepts any value or null there.
                return wd5.a(first as wd5, second as vc4, third as gl5, fourth)
            }
            3 -> {
                // Mode 3 builds a string map that describes a session start. The VIP entries are
                // present only when first is non-null.
                val selectNodeBottomDialog = first as pr_2?
                val solteZoManager = second as SolteZoManager
                val sessionId = third as String?
                val previousManager = fourth as SolteZoManager?

                val vipPairs: Map<String, String> = if (selectNodeBottomDialog != null) {
                    val value = (selectNodeBottomDialog.c as VIPStateRepository).defaultState.value
                    val signedIn = value as? SignedIn
                    // A pending entitlement counts as unconfirmed
                    val entitlement: Any? = if (signedIn != null) {
                        if (signedIn.pending) Unconfirmed else signedIn.entitlement
                    } else {
                        null
                    }
                    buildMap {
                        // A caller that is not signed in is reported with uid "0".
                        put("uid", signedIn?.uid?.toString() ?: "0")
                        val vipState = when (value) {
                            RestoringSession -> "restoring"
                            RestoreFailedSession -> "restore_failed"
                            GuestSession -> "guest"
                            is SignedIn -> when {
                                entitlement is ActiveResult -> "active"
                                entitlement is InactiveResult -> "inactive"
                                entitlement == Unconfirmed -> "unconfirmed"
                                else -> "unavailable"
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        put("vip_state", vipState)
                        // member_source is added only for an active or inactive entitlement, so
                        // for guest, restoring or unconfirmed states the key is absent.
                        if (entitlement is ActiveResult) {
                            put("member_source", entitlement.info.source.toString())
                        } else if (entitlement is InactiveResult) {
                            put("member_source", entitlement.info.source.toString())
                        }
                    }
                } else {
                    emptyMap()
                }

                val gameInfo = solteZoManager.gameInfo
                val packageName = gameInfo.packageName
                val gameUid = gameInfo.gameId
                // When no session id is given, the node id falls back to the game's current server
                // id.
                val nodeId = sessionId ?: gameInfo.currentServer.id

                // The checks are made in order. If the same manager instance is passed again, the
                // result is "switch_node". A different non-null manager gives "switch_game". With
                // no previous manager, a Failure status gives "retry", and anything else gives
                // "start".
                val optionalOperation = if (previousManager === solteZoManager) "switch_node" else if (previousManager != null) "switch_game" else if (solteZoManager.statusHolder.status is SolteZoStatus.Failure) "retry" else "start"

                // With map addition, the right side wins on a duplicate key, so these four entries
                // override any same-named VIP entry.
                return vipPairs + mapOf(
                    "package_name" to packageName,
                    "game_uid" to gameUid,
                    "node_id" to nodeId,
                    "operation" to optionalOperation
                )
            }
            4 -> {
                val level = first as FunctionDispatcher
                val cmd = second as String
                val args = third as String
                val result = fourth as String
                // A non-numeric code string becomes -1. For example, "42" gives 42, while "" or
                // "abc" gives -1.
                val codeInt = args.toIntOrNull() ?: -1
                level.invoke(LaunchGameResult(cmd, codeInt, result))
                return Unit
            }
            6 -> {
                val x = first as Float
                val xRelative = second as AnimationEntry
                val drawingOffsetX = third as Float
                val showFingerCurrentDrawingPos = fourth as MotionSpec
                // The animation is rebuilt only when the start or the target has changed. A repeat
                // call with the same values leaves the running animation untouched.
                if (!x.equals(xRelative.initialValue) || !drawingOffsetX.equals(xRelative.targetValue)) {
                    xRelative.initialValue = x
                    xRelative.targetValue = drawingOffsetX
                    xRelative.animation = TargetMotion(showFingerCurrentDrawingPos, Converters.floatConverter, x, drawingOffsetX, null)
                    (xRelative.status.pending as t2_2).value = true
                    xRelative.isComplete = false
                    xRelative.needsRestart = true
                }
                return Unit
            }
            7 -> {
                val it = first as VpnController?
                val networkId = second as String?
                val snapshot = third as SessionSnapshot?
                val service = fourth as BoosterService
                // A VpnController, when present, takes the error report. The session is
                // interrupted only when there is no controller, and nothing happens if both are
                // null.
                if (it != null) {
                    it.reportError("vpn_network_lost", networkId)
                } else if (snapshot != null) {
                    service.interruptSession(snapshot, "vpn_network_lost", "VPN tunnel disconnected")
                }
                return Unit
            }
            8 -> {
                // The arguments are reordered here: fourth, the Intent, is passed before third,
                // the String.
                return HuHuSolteZo.prepareVpnStart(
                    first as Long?,
                    second as String?,
                    fourth as Intent?,
                    third as String?)
            }
            9 -> {
                val showBaitValue = first as MetricsBuffer
                val middleX = second as MotionValue
                val middleY = third as MotionValue
                val drawingWidth = fourth as MotionValue
                // Mode 9 replaces all three motion values at once, so later readers of the buffer
                // see one consistent set.
                showBaitValue.middleX = middleX
                showBaitValue.middleY = middleY
                showBaitValue.drawingWidth = drawingWidth
                return Unit
            }
            10 -> {
                val scope = first as MetricsBuffer
                val baitBounds = second as CoroutineScope
                val finalSnapshot = third as Animator
                @Suppress("UNCHECKED_CAST")
                val hideFingerOrFail = fourth as () -> Any?

                val currentValue = (scope.dragState.current as t2_2).value
                // isCollapsed is true only when the current position is Expanded. Partial
                // expansion is allowed only in that case, and only if the anchors include
                // PartiallyExpanded.
                val isCollapsed = currentValue === SheetPosition.Expanded
                val canPartiallyExpand = if (isCollapsed) scope.dragState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded) else false

                if (!canPartiallyExpand) {
                    // When partial expansion is not possible, the sheet is hidden. The callback
                    // runs when that job ends, and invokeOnCompletion also fires if the job is
                    // cancelled or fails.
                    val performEvaluate = baitBounds.launch {
                        scope.hide()
                    }
                    performEvaluate.invokeOnCompletion { hideFingerOrFail() }
                } else {
                    // The animation to 0f and the partial expansion run as two separate coroutines
                    // that proceed concurrently, and the callback is not called on this path.
                    baitBounds.launch {
                        finalSnapshot.animateTo(0f)
                    }
                    baitBounds.launch {
                        scope.partialExpand()
                    }
                }
                return Unit
            }
        }
        // Mode 0 and any unmatched mode reach here and return null. The other branches return
        // their own value or Unit.
        return null
    }

    /**
     * The Context moves to the fourth slot and the config to the second, which is the layout mode
     * 1 reads.
     */
    constructor(owner: op5, context: Context, config: qg_2, value: String)
        : this(owner, config, value, context, 1)
}
