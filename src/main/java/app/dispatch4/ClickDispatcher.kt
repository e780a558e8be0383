// Roles of ClickDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch4

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.media3.ui.R as Media3R

import com.dalbemex.sysavik.BaseActivity
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.network.NetworkErrorHelpActivity

import io.bidmachine.PrivacySheetData
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.ui.PlayerControlView
import io.bidmachine.media3.ui.R
import io.bidmachine.nativead.view.NativeAdOverlayContainer
import io.bidmachine.nativead.view.VideoPlayerActivity

import yads.ua_2
import yads.vu1
import yads.wa0_2
import yads.zl2

/**
 * Pairs a click target with an opcode; role1 casts target to the type that opcode expects and runs
 * its handler, so a mismatched target throws ClassCastException. Opcodes 19, 21, 23 and 25, and
 * any value above 26, have no branch of their own and reach the else branch.
 */
class ClickDispatcherRoles(@JvmField val target: Any?, @JvmField val opcode: Int) {
    fun role1() {
        when (opcode) {
            0 -> ua_2.a(target as ua_2, view)
            1 -> vu1.a(target as vu1, view)
            2 -> wa0_2.a(target as wa0_2, view)
            3 -> zl2.a(target as zl2, view)
            4 -> ComponentWebView.a(target as ComponentWebView, view)
            5 -> (target as d3_2).invoke()
            6 -> (target as ht.h).invoke()
            7 -> PlayerControlView.b(target as PlayerControlView, view)
            8 -> {
                val controlView = (target as io.bidmachine.media3.ui.e).v
                // Track selection changes only when a player is attached and reports command 29 as
                // available; otherwise the click does nothing.
                if (controlView.player != null && controlView.player.isCommandAvailable(29)) {
                    val parameters: TrackSelectionParameters = controlView.player.getTrackSelectionParameters()
                    // Clears overrides of track type 1 and re-enables that type, then writes the
                    // auto label into slot 1 of the settings adapter and closes the settings
                    // window.
                    Util.castNonNull(controlView.player).setTrackSelectionParameters(
                        parameters.buildUpon()
                            .clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                    )
                    val adapter = controlView.settingsAdapter
                    val label = controlView.resources.getString(R.string.exo_track_selection_auto)
                    adapter.u[1] = label
                    controlView.settingsWindow.dismiss()
                }
            }
            9 -> {
                val holder = target as io.bidmachine.media3.ui.h
                // Forwards the click to the owning control view together with the row's current
                // adapter position.
                holder.r.onSettingViewClicked(holder.bindingAdapterPosition)
            }
            10 -> {
                val controlView = (target as io.bidmachine.media3.ui.k).v
                if (controlView.player != null && controlView.player.isCommandAvailable(29)) {
                    val parameters: TrackSelectionParameters = controlView.player.getTrackSelectionParameters()
                    // For track type 3 this clears overrides, sets ignored flags to -3, preferred
                    // language to null and role flags to 0, then closes the window without
                    // updating any adapter label.
                    controlView.player.setTrackSelectionParameters(
                        parameters.buildUpon()
                            .clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null)
                            .setPreferredTextRoleFlags(0).build()
                    )
                    controlView.settingsWindow.dismiss()
                }
            }
            11 -> {
                val animator = target as io.bidmachine.media3.ui.s
                // g runs before either animator starts; a view id matching neither overflow id
                // starts nothing.
                animator.g()
                if (view.id == R.id_2.exo_overflow_show) {
                    animator.q.start()
                } else if (view.id == R.id_2.exo_overflow_hide) {
                    animator.r.start()
                }
            }
            12 -> NativeAdOverlayContainer.a(target as PrivacySheetData, view)
            13 -> VideoPlayerActivity.c(target as VideoPlayerActivity, view)
            14 -> {
                val controlView = target as androidx.media3.ui.PlayerControlView
                // Passes the negation of l0_2, so each click flips that flag.
                controlView.k(!controlView.l0_2)
            }
            15 -> {
                val controlView = (target as ka.g).w
                val player = controlView.k0_2
                // Same guard as opcode 8, reached through the n0 and k8.r types instead of the
                // media3 player interface.
                if (player != null && (player as androidx.compose.foundation.lazy.layout.n0).B(29)) {
                    val parameters = (controlView.k0_2 as k8.r).h0()
                    val currentPlayer = controlView.k0_2
                    // The current parameters are copied into a builder by w8.h, changed by a(1)
                    // and f(1), and rebuilt by w8.i before u0 applies them; slot 1 of adapter g
                    // then gets the auto label.
                    val builder = w8.h(parameters)
                    builder.a(1)
                    builder.f(1)
                    val updated = w8.i(builder)
                    (currentPlayer as k8.r).u0(updated)
                    val adapter = controlView.g
                    val label = controlView.resources.getString(Media3R.string.exo_track_selection_auto)
                    adapter.u[1] = label
                    controlView.l_2.dismiss()
                }
            }
            16 -> {
                val holder = target as ka.l
                val controlView = holder.r
                val position = holder.bindingAdapterPosition
                val anchor = controlView.A
                // Row 0 opens adapter h and row 1 opens adapter j, both anchored on A, which is
                // asserted non-null and throws if it is null; any other row closes l_2.
                if (position == 0) {
                    val adapter = controlView.h
                    controlView.d(adapter, anchor!!)
                } else if (position == 1) {
                    val adapter = controlView.j
                    controlView.d(adapter, anchor!!)
                } else {
                    controlView.l_2.dismiss()
                }
            }
            17 -> {
                val controlView = (target as ka.g).w
                val player = controlView.k0_2
                if (player != null && (player as androidx.compose.foundation.lazy.layout.n0).B(29)) {
                    val parameters = (controlView.k0_2 as k8.r).h0()
                    val currentPlayer = controlView.k0_2
                    val builder = w8.h(parameters)
                    builder.a(3)
                    // Sets p to -3, c to an empty array and o to 0 after a(3), then applies the
                    // result and closes l_2.
                    builder.p = -3
                    builder.c(arrayOf<String>())
                    builder.o = 0
                    val updated = w8.i(builder)
                    (currentPlayer as k8.r).u0(updated)
                    controlView.l_2.dismiss()
                }
            }
            18 -> {
                val animator = target as ka.u
                animator.g()
                // Mirrors opcode 11 but compares against the androidx media3 overflow ids.
                if (view.id == Media3R.id.exo_overflow_show) {
                    animator.q.start()
                } else if (view.id == Media3R.id.exo_overflow_hide) {
                    animator.r.start()
                }
            }
            20 -> io.bidmachine.rendering.internal.view.privacy.b_2.c(
                target as io.bidmachine.rendering.internal.view.privacy.b_2,
                view
            )
            22 -> (target as su.h).invoke()
            24 -> {
                val activity: Activity = target as NetworkErrorHelpActivity
                // Closes the help screen.
                activity.finish()
            }
            // Opcode 26 calls k.a with an o1_2 target, while every unmatched opcode calls m.a with
            // an m target.
            26 -> com.vungle.ads.internal.ui.view.k.a(target as com.vungle.ads.internal.o1_2, view)
            else -> com.vungle.ads.internal.ui.view.m.a(target as com.vungle.ads.internal.ui.view.m, view)
        }
    }
}
