// Roles of d1 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.runtime

import android.net.LinkAddress
import androidx.datastore.core.CorruptionException
import androidx.media3.ui.PlayerView
import app.analytics.ApiResponse
import app.auth2.LoginManager
import app.boost.ui.PagingSource
import app.report.MiniGameTracker
import app.report.PublicParams
import com.seldenia.booster.dynamic.SetupLoader
import com.seldenia.booster.dynamic.SoDynamicLoader
import com.tencent.minigame.wrapper.extendcommon.report.OfflineReportUtil
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchClient
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
/**
 * The kinds of d1 that nothing builds (all but 1 LoginManager, 24 MiniGameReporter, 25 AppBootstrap).
 */
class d1Roles {
    /**
     * b is the branch selector read by invoke. With its value 0, the first branch runs.
     */
    val b: Int = 0

    // branches of the kind switch
    fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type it expects, so a p1 of another type throws
        // ClassCastException before any work is done.
        return when (b) {
            0 -> {
                // Runs the holder's optional action a when it is present, and returns Unit either
                // way.
                val holder = p1 as e1_2
                val action = holder.a
                action?.invoke()
                Unit
            }
            2 -> SetupLoader.invokeProgressCompleted(p1 as SetupLoader.Callback)
            3 -> SetupLoader.invokeLoadedCallback(p1 as SetupLoader.Callback)
            4 -> SetupLoader.invokeMd5Failed(p1 as SetupLoader.Callback)
            5 -> SoDynamicLoader.handleError(p1 as Throwable)
            6 -> SoDynamicLoader.handleFailure(p1 as Throwable)
            7 -> {
                val inetAddress = (p1 as LinkAddress).address
                // Returns the link address's host text, or an empty string when there is none.
                inetAddress.hostAddress ?: ""
            }
            8 -> OfflineReportUtil.a(p1 as Byte)
            9 -> MiniGameSwitchClient.a(p1 as Byte)
            10 -> FullScreenWebViewDisplay.c(p1 as androidx.activity.v)
            11 -> UniversalRequestDataStoreProvider.b(p1 as CorruptionException)
            12 -> ServiceProvider.x3(p1 as ServicesRegistry)
            // Branches 13 through 17 never return. Each throws whatever v1.d_2.t builds from p1.
            13 -> throw v1.d_2.t(p1)
            14 -> throw v1.d_2.t(p1)
            15 -> throw v1.d_2.t(p1)
            16 -> throw v1.d_2.t(p1)
            17 -> throw v1.d_2.t(p1)
            // Branches 18 to 20 each read one field of the same d2.v1_2 object.
            18 -> (p1 as d2.v1_2).g
            19 -> (p1 as d2.v1_2).e
            20 -> (p1 as d2.v1_2).c
            21 -> {
                val sequence = p1 as Sequence<*>
                sequence.iterator()
            }
            // True only when p1 is an instance of that class, so null gives false.
            22 -> io.bidmachine.analytics.internal.h.a_2::class.java.isInstance(p1)
            23 -> {
                // True exactly when p1 is null.
                p1 == null
            }
            // Wraps p1 as the eventCode value of a one-field JSON object; for example, p1 "open"
            // gives {"eventCode":"open"}.
            26 -> "{\"eventCode\":\"" + (p1 as String) + "\"}"
            27 -> {
                val view = p1 as PlayerView
                // Detaches any player from the view and returns Unit.
                view.setPlayer(null)
                Unit
            }
            28 -> {
                // Only checks that p1 is an Int, then returns null.
                p1 as Int
                null
            }
            else -> {
                // Any other b expects a list whose first two entries are numbers, and these become
                // the PagingSource arguments, so [3, 20.0] gives PagingSource(3, 20). A list with
                // fewer than two entries throws IndexOutOfBoundsException.
                val list = p1 as List<*>
                PagingSource(
                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt()
                )
            }
        }
    }
}
