// Roles of DispatchTask that nothing builds or calls, set aside unchanged (out of the build).
package app.task2

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.i
import com.applovin.impl.j
import com.applovin.impl.m0
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p2_2
import com.applovin.impl.r9_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.l
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd

import com.google.android.ump.FormError

import com.seldenia.booster.dto.Config
import com.seldenia.booster.dynamic.SetupLoader

import com.tencent.minigame_bridge.OrbitAnimView
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner

import com.vungle.ads.internal.v2_2

import ef0.h0

import io.appmetrica.analytics.StartupParamsCallback
import io.appmetrica.analytics.impl.I0
import io.appmetrica.analytics.impl.O0
import io.appmetrica.analytics.impl.Q0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.iab.mraid.MraidPlacementType
import io.bidmachine.media3.exoplayer.audio.AudioSink
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink
import io.bidmachine.util.Executable

import app.launch.AuthCodeOutcome
import app.launch.MiniGameAuthCodeBridge
import app.launch.SessionToken
import app.minigame.AuthCallback

import wb0.h
import zg.g

import yads.ca_2
import yads.hc4
import yads.k73
import yads.n51
import yads.n73
import yads.o04
import yads.o73
import yads.s51
import yads.u63

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import java.io.File

/**
 * A Runnable that stores a target, three arguments and an opcode; run() picks one branch by opcode
 * and casts each stored field to the type that branch needs. A field that does not match its
 * opcode fails only when run() executes, as a ClassCastException or, for null with a non-null
 * cast, a NullPointerException. The branches do not read arg1..arg3 in one fixed order, so each
 * constructor call must place its values in the slots its opcode reads.
 */
class DispatchTaskRoles(@JvmField val target: Any?, @JvmField val arg1: Any?, @JvmField val arg2: Any?, @JvmField val arg3: Any?, @JvmField val opcode: Int) : Runnable {
    override fun run() {
        // No case exists for 27, so 27 and any other unlisted value (a negative number, or
        // anything above 28) falls into the else branch and is read as an AudioTrack cleanup.
        when (opcode) {            0 -> VideoReportInner.a(target as VideoReportInner, arg1, arg3 as String, arg2)
            1 -> g1_2.c(target as g1_2, arg1 as AppLovinNativeAdImpl, arg2 as Activity, arg3 as Uri)
            2 -> g1_2.d(target as g1_2, arg1 as com.applovin.impl.adview.a_2, arg2 as Activity, arg3 as Uri)
            3 -> g2_2.a(target as g2_2, arg3 as String, arg1 as f2_2, arg2 as JSONObject)
            4 -> j.a(target as j, arg1 as j.b_2, arg3 as String, arg2 as String)
            5 -> MaxFullscreenAdImpl.r(target as MaxFullscreenAdImpl, arg1 as Activity, arg2 as Context, arg3 as i)
            6 -> MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl, arg3 as String, arg1 as String, arg2 as Activity)
            // This branch casts to nullable types, so null in target's companions arg1..arg3 is
            // passed on rather than failing the cast as it would in most other branches.
            7 -> p2_2.d((target as p2_2), arg2 as Activity?, arg3 as AppLovinFullscreenAdViewObserver?, arg1 as ViewGroup?)
            8 -> com.applovin.impl.privacy.cmp.a_2.f(arg2 as m0, arg3 as com.applovin.impl.privacy.cmp.a_2.a_3, target as com.applovin.impl.privacy.cmp.a_2, arg1 as FormError?)
            9 -> s1_2.e(target as s1_2, arg3 as String, arg1 as String, arg2 as Throwable)
            10 -> EventServiceImpl.b(target as EventServiceImpl, arg3 as String, arg1 as MutableMap<String, Any?>, arg2 as Map<String, String>)
            11 -> com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, arg1 as File, arg2 as com.applovin.impl.sdk.d_2.c_2, arg3 as com.applovin.impl.sdk.d_2.a_2)
            12 -> ImageViewUtils.b(arg3 as String, target as l, arg1 as ImageView, arg2 as Uri)
            13 -> com.applovin.impl.v2_2.y(target as AppLovinAdViewEventListener, arg1 as AppLovinAd, arg2 as AppLovinAdView, arg3 as AppLovinAdViewDisplayErrorCode)
            14 -> SetupLoader.applyConfigTask(target as SetupLoader, arg1 as Config, arg2 as Ref.BooleanRef, arg3 as Ref.ObjectRef<*>)
            15 -> OrbitAnimView.applyBitmaps(target as OrbitAnimView, arg1 as Ref.ObjectRef<*>?, arg2 as Ref.ObjectRef<*>?, arg3 as Ref.ObjectRef<*>?)
            16 -> ca_2.a(target as o04, arg3 as String, arg1 as MutableMap<String, Any?>, arg2 as hc4)
            17 -> (target as n73).a(arg1 as o73, arg2 as k73, arg3 as u63)
            18 -> s51.a(target as Ref.ObjectRef<*>, arg1 as s51, arg3 as String, arg2 as n51)
            // If no backend is registered under the name held by the context, the branch logs,
            // hands an IllegalArgumentException to the callback and returns from run() without
            // scheduling anything.
            19 -> {
                val scheduler = target as hh.a_2
                val context = arg1 as ch.i
                val backendName = context.a_5
                val callback = arg2 as g
                val payload = arg3 as ch.h
                val log = hh.a_2.f
                // Exceptions thrown by the lookup, by the backend conversion or by the hand-off to
                // scheduler.e are caught below, logged and passed to callback.b instead of
                // escaping run().
                try {
                    val backend = scheduler.c.a(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        log.warning(message)
                        callback.b(IllegalArgumentException(message))
                        return
                    }
                    val executablePayload = (backend as ah.e).a(payload)
                    (scheduler.e as jh.g).o(r9_2(7, scheduler, context, executablePayload))
                    callback.b(null)
                } catch (exception: Exception) {
                    log.warning("Error scheduling event ${exception.message}")
                    callback.b(exception)
                }
            }
            20 -> io.bidmachine.rendering.internal.adform.html.a_2.D(target as io.bidmachine.rendering.internal.adform.html.a_2, arg1 as MraidPlacementType, arg3 as String, arg2 as String)
            21 -> I0.a(target as I0, arg3 as String, arg1 as String, arg2 as String)
            22 -> O0.a(target as O0, arg3 as String, arg1 as String, arg2 as PluginErrorDetails)
            23 -> Q0.a(target as Q0, arg1 as Context, arg2 as StartupParamsCallback, arg3 as MutableList<String>)
            24 -> Q0.a(target as Q0, arg3 as String, arg1 as String, arg2 as Throwable)
            25 -> DefaultAudioSink.a(target as AudioTrack, arg1 as AudioSink.Listener, arg2 as Handler, arg3 as AudioSink.AudioTrackConfig)
            26 -> io.bidmachine.rendering.internal.h.b(target as io.bidmachine.rendering.internal.h, arg1 as Context, arg2 as Uri, arg3 as Executable)
            28 -> v2_2.a(target as v2_2, arg2 as Context, arg3 as String, arg1 as h)
            else -> {
                val track = target as AudioTrack
                val token = arg1 as vo.l?
                val taskHandler = arg2 as Handler
                val taskResult = arg3 as b9.c_2
                // The finally block runs even if flush() or release() throws, so the follow-up
                // post and the counter decrement below still happen.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The follow-up task is posted only when a token exists and the handler's
                    // looper thread is still alive.
                    if (token != null && taskHandler.looper.thread.isAlive) {
                        taskHandler.post(app.task5.DispatchTask(8, token, taskResult))
                    }
                    // Under the lock object j0, each run of this branch lowers l0_2 by one; the
                    // run that brings it to 0 calls shutdown() on k0 and sets k0 to null.
                    synchronized(m8.n.j0) {
                        m8.n.l0_2--
                        if (m8.n.l0_2 == 0) {
                            m8.n.k0.shutdown()
                            m8.n.k0 = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes its parameters as (target, arg2, arg3, arg1) and stores them so that opcode 28 finds
     * the Context in arg2, the String in arg3 and the h in arg1.
     */
    constructor(target: v2_2?, arg2: Context?, arg3: String?, arg1: h?) : this(target, arg1, arg2, arg3, 28)

    /**
     * Because arg3 is typed String? here, a call whose third argument is a String picks this
     * overload over the primary one, and that third value lands in arg3, not arg2; the fourth
     * value becomes arg2.
     */
    constructor(target: Any?, arg1: Any?, arg3: String?, arg2: Any?, opcode: Int) : this(target, arg1, arg2, arg3, opcode)

    /**
     * Fixes the opcode at 12 and takes the String first, matching branch 12, which reads arg3 as
     * the String and target as l.
     */
    constructor(arg3: String?, target: l?, arg1: ImageView?, arg2: Uri?) : this(target, arg1, arg2, arg3, 12)
}
