/*
 * Packs an int value and a target object into one callback that can be handed to many unrelated
 * listener interfaces. Each override casts target to the type it expects and uses value as its
 * number. Only invoke reads kind, to choose among five delegations; the other methods ignore it.
 * The failure handler logs the error and posts its target again on the installer's main-thread
 * handler, so a failed poll is retried later.
 */
package app.minigame.loading

import android.view.View
import app.ads.AdRevenueListener
import app.func.Transformer
import app.ipc.EventCallback
import app.media.MediaEntry
import app.media.Player2
import app.player.PlayerState
import app.reward.Utils2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.sidesheet.SideSheetBehavior
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.SimpleBasePlayer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.j0
import io.bidmachine.media3.exoplayer.s1_2
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder
import io.bidmachine.utils.lazy.LazyValue
import yads.s63
import yads.t14
import yads.tw1
import yads.vz2

class CallbackAdapter private constructor(
    @JvmField val kind: Int,
    @JvmField val value: Int,
    @JvmField val target: Any?
) : OnFailureListener,
    vz2,
    Transformer,
    LazyValue<Any?>,
    ListenerSet.Event<Any?>,
    AdRevenueListener,
    TrackSelectionDialogBuilder.DialogCallback,
    EventCallback {

    /**
     * Both secondary constructors only reorder their arguments; each stores kind, value and target
     * in the same fields as the primary one.
     */
    constructor(value: Int, target: Any?, kind: Int) : this(kind, value, target)

    constructor(target: Any?, value: Int, kind: Int) : this(kind, value, target)

    override fun onFailure(e: Exception) {
        // The target must be a Runnable because it is posted below; any other type throws
        // ClassCastException before anything is logged.
        val retry = target as androidx.viewpager2.widget.o
        val logger = DfmModuleInstaller.LOG
        val message = e.message
        logger.logRaw(5, Utils2.formatLabel(value, "poll session ", " failed: ", message))
        // The retry reuses the same target object and runs 500 ms after the failure.
        DfmModuleInstaller.HANDLER.postDelayed(retry, 500L)
    }

    override fun invoke(argument: Any?) {
        // kind fixes both the target type and the argument type; any kind other than 1, 4, 6 or 8
        // falls to the item-transition branch.
        when (kind) {
            1 -> tw1.a(target as s63, value, argument as t14)
            4 -> SimpleBasePlayer.a(target as SimpleBasePlayer.State, value, argument as Player.Listener)
            6 -> {
                // value is passed as the change reason, and the timeline is read from the playback
                // target.
                val playback = target as s1_2
                (argument as Player.Listener).onTimelineChanged(playback.a, value)
            }
            8 -> {
                val state = target as PlayerState
                (argument as Player2).onTimelineChanged(state.timeline, value)
            }
            else -> {
                val entry = target as MediaEntry
                val reason = value
                (argument as Player2).onItemTransition(entry, reason)
            }
        }
    }

    override fun apply(argument: Any?): Any {
        val player = target as j0
        // A value of 0 means no session id was given, so a new one is generated from the player.
        // Any other value, e.g. 7, is returned unchanged and the argument is ignored.
        var sessionId = value
        if (sessionId == 0) {
            sessionId = Util.generateAudioSessionIdV21(player.d)
        }
        return sessionId
    }

    override fun get(): Any {
        val response = target as AdResponse
        val result = AdResponseAdProcessCallback.f(value, response)
        return result
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SideSheetBehavior<*>
        // Returns true whatever w does, so the view action always reports itself handled.
        behavior.w(value)
        return true
    }

    override fun onTracksSelected(isDisabled: Boolean, map: Map<*, *>?) {
        TrackSelectionDialogBuilder.a(target as Player, value, isDisabled, map)
    }

}
