// Roles of ActionDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch4

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.foundation.lazy.layout.p0
import androidx.compose.runtime.i0
import app.booster.Allowed
import com.obsator.booster.ConnectCloseReason as CloseReason
import app.booster.DurationMarker
import booster.GameRecord
import app.booster.diagnostics.ConnectionState
import app.booster.diagnostics.DisconnectMonitor
import app.launch.LaunchEntry
import app.launch.LaunchTracker
import app.state.StateRegistry
import app.tracking.ItemContent
import app.tracking.ItemProvider
import app.tracking.SessionState
import com.google.android.gms.internal.ads.pr_2
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.g
import com.yandex.mobile.ads.retailmedia.i
import yads.av1
import yads.dp0
import yads.gg
import yads.ip5
import yads.lr5
import yads.mq5
import yads.nq5
import yads.oq5
import yads.pp5
import yads.qp5
import yads.rp5
import yads.rq5
import yads.rv1
import yads.se3
import yads.sp5
import yads.to_2
import yads.ty1
import yads.u02
import yads.uq5
import yads.w71
import yads.wp5
import yads.ww0
import yads.y61
import yads.y91
import yads.yq5
import yads.zf_2
import yads.zg0
import yads.zq5

/**
 * Holds a selector, a receiver and an argument. Each entry point casts them to the types the
 * selected case needs, so a mismatched kind throws ClassCastException when it runs.
 */
class ActionDispatcherRoles(private val kind: Int, private val receiver: Any, private val argument: Any) {
    /**
     * Cases 0 to 23 only pass receiver and argument on to a static `a`, and cases 24 to 27 run
     * logic inline. Any kind outside 0..27 does nothing.
     */
    fun role1() {
        when (kind) {
            0 -> nq5.a(receiver as nq5, argument as ip5)
            1 -> oq5.a(receiver as oq5, argument as mq5)
            2 -> oq5.a(receiver as oq5, argument as AdRequestError)
            3 -> qp5.a(receiver as qp5, argument as wp5)
            4 -> qp5.a(receiver as qp5, argument as ip5)
            5 -> rp5.a(receiver as rp5, argument as pp5)
            6 -> rp5.a(receiver as rp5, argument as AdRequestError)
            7 -> rq5.a(receiver as rq5, argument as wp5)
            8 -> rv1.a(receiver as rv1, argument as av1)
            9 -> se3.a(receiver as lr5, argument as Context)
            10 -> sp5.a(receiver as sp5, argument as AdRequestError)
            11 -> sp5.a(receiver as sp5, argument as wp5)
            12 -> to_2.a(receiver as Context, argument as to_2)
            13 -> u02.a(receiver as u02, argument as AdRequestError)
            14 -> uq5.a(receiver as uq5, argument as AdRequestError)
            15 -> uq5.a(receiver as uq5, argument as g)
            16 -> ww0.a(receiver as y91, argument as dp0)
            17 -> y61.a(receiver as w71, argument as ty1)
            18 -> yq5.a(receiver as yq5, argument as AdRequestError)
            19 -> yq5.a(receiver as yq5, argument as ArrayList<*>)
            20 -> zf_2.a(receiver as gg, argument as Context)
            21 -> zg0.a(receiver as zg0, argument as Bitmap)
            22 -> zq5.a(receiver as zq5, argument as AdRequestError)
            23 -> zq5.a(receiver as i, argument as zq5)
            // The tracker changes only when sessionId matches a running tracker. The monitor's
            // active session and watcher are cleared in every case, even for a stale id.
            24 -> { val sessionId = receiver as String
                val closeReason = argument as CloseReason
                val tracker = DisconnectMonitor.tracker
                val reason = closeReason.string()
                val now = System.currentTimeMillis()
                // 仅处理当前活跃会话的预期停止
                if (tracker.matchesSession(sessionId) && tracker.isRunning()) {
                    // All tracker fields are set before DisconnectMonitor.onSessionEnded runs, so
                    // that call sees ENDED_EXPECTED and isBackgroundConnected false.
                    tracker.lastEvent = "expected_stop"
                    tracker.logEvent(now, "expected_stop", reason = reason)
                    tracker.isBackgroundConnected = false
                    tracker.state = ConnectionState.ENDED_EXPECTED
                    DisconnectMonitor.onSessionEnded()
                }
                DisconnectMonitor.activeSession = null
                DisconnectMonitor.activeWatcher = null
                Unit
            }
            // Nothing happens unless tracker.activeGame?.gameId equals the record's gameId.
            25 -> { val gameRecord = receiver as GameRecord
                val sessionId = argument as String
                val tracker = DisconnectMonitor.tracker
                if (tracker.activeGame?.gameId == gameRecord.gameId) {
                    // The baseline is captured whenever the game matches, before the session and
                    // running test.
                    val baseline = DisconnectMonitor.captureBaseline()
                    val now = System.currentTimeMillis()
                    if (tracker.matchesSession(sessionId) && tracker.isRunning()) {
                        tracker.sdkSucceeded = true
                        tracker.lastEvent = "onAccSuccess"
                        val firstSuccess = tracker.firstSuccessAt
                        // Zero means unset, so the earliest success is kept. A first success at
                        // 5000 stores 5000, and a later one at 9000 leaves 5000.
                        tracker.firstSuccessAt = if (firstSuccess == 0L) now else firstSuccess
                        tracker.logEvent(now, "sdk_success")
                        if (!tracker.isForeground) {
                            tracker.isBackgroundConnected = true
                            // Background time starts at the later of startedAt and firstSuccessAt,
                            // so 1000 and 1500 give 1500. If that value is 0 or less, now is used.
                            val latest = maxOf(tracker.startedAt, tracker.firstSuccessAt)
                            tracker.backgroundSince = latest.takeIf { it > 0L } ?: now
                            tracker.baselinePrimary = baseline.primary
                            tracker.baselineSecondary = baseline.secondary
                            tracker.state = ConnectionState.CONNECTED_BACKGROUND
                        } else if (tracker.state == ConnectionState.IDLE) {
                            tracker.state = ConnectionState.CONNECTED_FOREGROUND
                        }
                        // onBackgroundConnected runs only after every field above is set.
                        if (!tracker.isForeground) {
                            DisconnectMonitor.onBackgroundConnected()
                        }
                    }
                }
                Unit
            }
            // The state's value must be an ItemContent and the session's rangeState a p0, or the
            // casts throw.
            26 -> { val tabIndexState = receiver as i0<*>
                val session = argument as SessionState
                val keepCooling = tabIndexState.value as ItemContent
                val controlForCooling = o1_2((session.layoutPosition.rangeState as p0).value, keepCooling)
                ItemProvider(session, keepCooling, controlForCooling)
            }
            // onClick runs while the dialog is still showing. If onClick throws, dismiss is
            // skipped.
            27 -> { val onClick = receiver as () -> Any?
                val alertDialog = argument as AlertDialog
                onClick()
                alertDialog.dismiss()
            }
        }
    }
    /**
     * Ignores kind. Every instance finishes its LaunchEntry on its LaunchTracker with reason
     * CLIENT_LAUNCH_DISPATCH_TIMEOUT.
     */
    fun launchTimeout() {
        when (kind) {
            else -> {
                val tracker = receiver as LaunchTracker
                val entry = argument as LaunchEntry
                tracker.finish(entry, "CLIENT_LAUNCH_DISPATCH_TIMEOUT")
                Unit
            }
        }
    }
}
