/*
 * A single click listener picks one of several handlers by an integer action code and casts its
 * four untyped constructor arguments to the types that handler expects. Codes 0 and 1 forward to
 * the WebChannel retry and close handlers. Code 2 forwards to the static U on b2_2. Code 3 and
 * every higher code apply a single-track override to a player and then dismiss a settings window.
 * If an argument does not match the cast in its branch, the click throws ClassCastException.
 */
package app.tasks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.layout.n0
import collect.ImmutableListFactory
import com.applovin.impl.b2_2
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.channel.web.WebChannel
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import io.bidmachine.media3.common.TrackSelectionOverride
import kotlin.jvm.internal.Ref
import media.PlaybackPlayer
import media.TrackGroupInfo
import media.TrackOverride
import playback.PlayerImpl
import selection.TrackParameters
import selection.TrackParametersBuilder
import ui.TrackInfo
import ui.TrackSelectionAdapter

/**
 * What arg1 to arg4 hold depends entirely on action: for action 0 they are a BooleanRef, a Dialog,
 * a WebChannel and a Context, while for action 3 the second and third slots hold a Player and a
 * TrackGroup.
 */
class ClickActionListener(
    val arg1: Any,
    val arg2: Any,
    val arg3: Any,
    val arg4: Any,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                WebChannel.onRetryClicked(
                    this.arg1 as Ref.BooleanRef,
                    this.arg2 as Dialog,
                    this.arg3 as WebChannel,
                    this.arg4 as Context,
                    view,
                )
            }
            1 -> {
                // This matches action 0 except for the handler and for arg4, which must be a
                // Payment rather than a Context.
                WebChannel.onCloseClicked(
                    this.arg1 as Ref.BooleanRef,
                    this.arg2 as Dialog,
                    this.arg3 as WebChannel,
                    this.arg4 as Payment,
                    view,
                )
            }
            2 -> {
                b2_2.U(
                    this.arg1 as b2_2,
                    this.arg2 as com.applovin.impl.sdk.ad.b_2,
                    this.arg3 as com.applovin.impl.sdk.l,
                    this.arg4 as Activity,
                    view,
                )
            }
            3 -> {
                val adapter = this.arg1 as io.bidmachine.media3.ui.m
                val player = this.arg2 as Player
                val trackGroup = this.arg3 as TrackGroup
                val trackInfo = this.arg4 as io.bidmachine.media3.ui.l
                // If the player reports command 29 as unavailable, nothing changes and the
                // settings window stays open.
                if (player.isCommandAvailable(29)) {
                    // The new parameters are built from the current ones, so other settings
                    // survive. setOverrideForType replaces any existing override of the same track
                    // type with one that selects the single index trackInfo.b. The type is then
                    // re-enabled in case it had been disabled.
                    player.setTrackSelectionParameters(
                        player.getTrackSelectionParameters().buildUpon()
                            .setOverrideForType(
                                TrackSelectionOverride(trackGroup, ImmutableListFactory.of(trackInfo.b)))
                            .setTrackTypeDisabled(trackInfo.a.getType(), false).build())
                    adapter.c(trackInfo.c)
                    adapter.u.settingsWindow.dismiss()
                }
            }
            else -> {
                // Every action other than 0 to 3 lands here, so an action of 7 also takes this
                // branch.
                val adapter = this.arg1 as TrackSelectionAdapter
                val player = this.arg2 as PlaybackPlayer
                val trackGroup = this.arg3 as TrackGroupInfo
                val trackInfo = this.arg4 as TrackInfo
                // The player is cast twice, to n0 for the availability check and to PlayerImpl to
                // read and write parameters, so it must be a PlayerImpl.
                val basePlayer = player as n0
                if (basePlayer.B(29)) {
                    val playerImpl = basePlayer as PlayerImpl
                    val parameters = playerImpl.getTrackParameters()
                    val builder = TrackParametersBuilder(parameters)
                    val override = TrackOverride(trackGroup, ImmutableListFactory.of(trackInfo.trackIndex))
                    val overrideGroup = override.trackGroup
                    // Overrides of the group's type are cleared before the new override is put
                    // under its group, so the chosen track replaces an earlier choice of that type
                    // instead of sitting next to it.
                    builder.clearOverridesOfType(overrideGroup.type)
                    builder.overrides.put(overrideGroup, override)
                    builder.enableTrackType(trackInfo.tracksGroup.mediaTrackGroup.type)
                    // A fresh TrackParameters is built from the builder and set on the player. The
                    // window is closed only inside the availability check.
                    playerImpl.setTrackParameters(TrackParameters(builder))
                    val trackName = trackInfo.trackName
                    // only variant 0 shows the chosen track in the settings list
                    when (adapter.variant) {
                        0 -> adapter.audioControlView.settingsAdapter.subTexts[1] = trackName
                        else -> {}
                    }
                    adapter.controlView.settingsWindow.dismiss()
                }
            }
        }
    }
}
