// Roles of DeferredActionRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.coroutines

import app.minigame.DeferredAction
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.n
import androidx.lifecycle.n0
import androidx.lifecycle.q
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.c0
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.seldenia.booster.utils.GuardedAction
import com.renrinex.android.asdk.channel.google.GooglePayChannel
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity
import com.yandex.varioqub.config.impl.Q
import com.yandex.varioqub.config.impl.m
import io.bidmachine.util.network.NetworkRequest
import java.io.ByteArrayInputStream
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import k8.o

/**
 * Pairs a target object with a kind code fixed at construction, so each instance always takes the
 * same branch of role1. The target must be an instance of the type that branch casts to, or the
 * cast throws ClassCastException.
 */
class DeferredActionRunnableRoles(private val target: Any, private val kind: Int) {
    fun role1() {
        // Codes 8, 9 and 10, and any value not listed such as -1, reach the last branch, which
        // invokes target as a DeferredAction.
        when (kind) {
            0 -> GooglePayChannel.runPostedTask(target as GooglePayChannel)
            1 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.i
                // Listeners in view.b get v0(null) only when a surface exists, and they get it
                // before the surface texture and surface are released below.
                if (surface != null) {
                    for (listener in view.b as CopyOnWriteArrayList<o>) {
                        listener.b.v0(null)
                    }
                }
                val surfaceTexture = view.h
                surfaceTexture?.release()
                surface?.release()
                // Both fields are cleared after release, so a second call finds nulls and skips
                // the listener loop and both release calls.
                view.h = null
                view.i = null
            }
            2 -> NetworkRequest.a(target as NetworkRequest)
            3 -> (target as ComponentActivity).invalidateMenu()
            4 -> {
                val holder = target as n
                val pending = holder.c
                // The pending task runs at most once per assignment because c is cleared right
                // after it runs. If run throws, c keeps its value.
                if (pending != null) {
                    pending.run()
                    holder.c = null
                }
            }
            5 -> androidx.activity.o.a(target as androidx.activity.o)
            6 -> {
                val owner = target as n0
                val registry = owner.g
                // ON_PAUSE goes to owner.g only when owner.c is zero, and that also sets d.
                // ON_STOP then follows only if owner.b is zero and d is set. So with c = 0 and b =
                // 0, both events go out in that order, while with c = 1 neither goes out unless d
                // was already true.
                if (owner.c == 0) {
                    owner.d = true
                    registry.c(q.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.c(q.ON_STOP)
                    owner.e = true
                }
            }
            7 -> (target as SwipeRefreshLayout).l()
            11 -> Q.a(target as Q)
            12 -> Q.a(target as m)
            13 -> qd.j.b(target as ByteArrayInputStream)
            14 -> (target as c0).d()
            15 -> AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
            16 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            17 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            18 -> com.applovin.impl.sdk.g.a(target as com.applovin.impl.sdk.g)
            19 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            20 -> MaxNativeAdView.c(target as MaxNativeAdView)
            21 -> MaxAdPlacer.c(target as MaxAdPlacer)
            22 -> MaterialButton.a(target as MaterialButton)
            23 -> (target as tm.q).p(true)
            24 -> (target as EditText).requestFocus()
            25 -> (target as com.google.android.material.textfield.c_2).s(true)
            26 -> {
                val dropdown = target as com.google.android.material.textfield.j
                // isPopupShowing is read once, so the value passed to s and the value stored in m
                // are always the same.
                val popupShowing = dropdown.h.isPopupShowing
                dropdown.s(popupShowing)
                dropdown.m = popupShowing
            }
            27 -> (target as TextInputLayout).f_3.requestLayout()
            // Each callback runs in list order. An Exception from action goes to that callback's
            // onError, and an Exception from onError is dropped. Either way the loop moves on to
            // the next callback.
            28 -> for (callback in target as List<GuardedAction>) {
                try {
                    callback.action.invoke()
                } catch (e: Exception) {
                    try {
                        callback.onError.invoke(e)
                    } catch (e1: Exception) {
                        // failures of the error handler are ignored
                    }
                }
            }
            else -> (target as DeferredAction).invoke()
        }
    }

}
