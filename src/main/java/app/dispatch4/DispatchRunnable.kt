// Roles of DispatchRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch4

import android.media.AudioManager

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior

import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.H2
import io.appmetrica.analytics.impl.L1
import io.appmetrica.analytics.impl.Q0
import io.appmetrica.analytics.impl.ab_2
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.mraid.MraidBannerAd
import io.bidmachine.ads.networks.mraid.MraidFullScreenAd
import io.bidmachine.media3.common.util.Assertions
import io.bidmachine.media3.common.util.Log
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.ExoPlaybackException
import io.bidmachine.media3.exoplayer.PlayerMessage
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink

import ads.AdTask

import prewarm.PrewarmState
import scheduler.SchedulerExecutor
import executor.ExecutorQueue
import ui.sheet.handle.PendingLaunch

import yads.aw4
import yads.qm1
import yads.qr3
import yads.s51
import yads.sd4
import yads.sr3
import yads.uh0
import yads.we
import yads.xk_2
import yads.zt4
import yads.zv4

/**
 * role1 casts target to the type that kind selects and runs one action on it. A target that does
 * not match its kind throws ClassCastException.
 */
class DispatchRunnableRoles(val target: Any, val kind: Int) {
    /**
     * Keeps only the message, with kind 26; internalPlayer is not stored.
     */
    constructor(internalPlayer: io.bidmachine.media3.exoplayer.s0, message: PlayerMessage) : this(message, 26)

    /**
     * Kinds without their own branch, such as 10 and 27, fall to the last branch and cast target
     * to DefaultAudioSink.
     */
    fun role1() {
        when (kind) {
            0 -> qm1.a(target as qm1)
            1 -> qr3.a(target as sr3)
            2 -> s51.a(target as kotlin.jvm.internal.Ref.ObjectRef<Any?>)
            3 -> (target as sd4).b()
            4 -> (target as uh0).d()
            5 -> we.a(target as AdTask)
            6 -> (target as xk_2).b()
            7 -> (target as zt4).a()
            8 -> zv4.a(target as aw4)
            9 -> {
                val pendingLaunch: PendingLaunch = (target as PendingLaunch)
                // Cleared before any settling work, so that a later settle step can be posted
                // again.
                pendingLaunch.settlingPosted = false
                val sideSheetBehavior = pendingLaunch.behavior as SideSheetBehavior<*>
                val sideSheetCallback = sideSheetBehavior.j
                // Settling continues toward targetState in the first case. Otherwise x is called
                // with targetState only when i equals 2, and else nothing happens.
                if (sideSheetCallback != null && sideSheetCallback.h()) {
                    pendingLaunch.continueSettlingTo(pendingLaunch.targetState)
                } else if (sideSheetBehavior.i == 2) {
                    sideSheetBehavior.x(pendingLaunch.targetState)
                }
            }
            11 -> (target as CarouselLayoutManager).E()
            12 -> (target as B0).o()
            13 -> H2.a(target as H2)
            14 -> L1.a(target as L1)
            15 -> Q0.b(target as Array<Any?>)
            16 -> ab_2.a(target as ab_2)
            17 -> (target as io.appmetrica.analytics.impl.d_2).a()
            18 -> InternalGAMAd.d(target as InternalGAMAd)
            19 -> InternalAd.a(target as InternalAd)
            20 -> MraidBannerAd.b(target as MraidBannerAd)
            21 -> MraidFullScreenAd.b(target as MraidFullScreenAd)
            22 -> {
                val exoPlayerImpl = (target as io.bidmachine.media3.exoplayer.b_2)
                if (exoPlayerImpl.c.b) {
                    // onAudioBecomingNoisy is called only when that flag is set.
                    exoPlayerImpl.a.onAudioBecomingNoisy()
                }
            }
            23 -> {
                val bmAudioFocusManager: io.bidmachine.media3.exoplayer.p = (target as io.bidmachine.media3.exoplayer.p)
                val audioManager: AudioManager? = bmAudioFocusManager.a
                if (audioManager != null) {
                    // Unregisters only when an AudioManager exists. Assertions.checkNotNull throws
                    // if b is null.
                    audioManager.unregisterAudioDeviceCallback(Assertions.checkNotNull(bmAudioFocusManager.b))
                }
            }
            24 -> io.bidmachine.media3.exoplayer.t.a(target as io.bidmachine.media3.exoplayer.t)
            25 -> {
                val exoPlayerImpl2 = (target as io.bidmachine.media3.exoplayer.j0)
                val backgroundState = exoPlayerImpl2.G
                // A fresh audio session id is generated from d and handed to setStateInBackground.
                backgroundState.setStateInBackground(Util.generateAudioSessionIdV21(exoPlayerImpl2.d))
            }
            26 -> {
                val playerMessage: PlayerMessage = (target as PlayerMessage)
                // A delivery failure is logged and rethrown as an unchecked RuntimeException on
                // the calling thread.
                try {
                    io.bidmachine.media3.exoplayer.s0.d(playerMessage)
                }
                catch (e2: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2)
                    throw RuntimeException(e2)
                }
            }
            28 -> DefaultAnalyticsCollector.s(target as DefaultAnalyticsCollector)
            else -> DefaultAudioSink.c(target as DefaultAudioSink)
        }
    }
}
