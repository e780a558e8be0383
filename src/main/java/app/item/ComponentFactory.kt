// Roles of ComponentFactory that nothing builds or calls, set aside unchanged (out of the build).
package app.item

import android.os.Handler
import android.os.HandlerThread
import android.util.AtomicFile
import androidx.compose.ui.graphics.SolidColor
import app.booster.ui.NormalGameItemHolder
import app.booster.ui.PodiumGameItemHolder
import app.core.ActivityHolder
import app.core.AppContext
import app.minigame.WxMiniGameLauncher
import app.ui.MessageHelper
import app.vip.PollingContext
import app.vip.VipPaymentTrace
import app.vip.VipReportHelper
import androidx.lifecycle.MutableLiveData
import com.obsator.R
import org.json.JSONArray
import okhttp3.OkHttpClient
import java.io.File
import kotlin.math.min

/**
 * Kinds with no branch here, such as 6, 9, 18, 20, 22, 23, 26 or anything above 28, return Unit.
 */
class ComponentFactoryRoles(
    private val kind: Int,
) : () -> Any? {
    /**
     * Nothing is cached, so each call builds a new value; kind 4 creates another OkHttpClient and
     * kind 28 starts another thread every time.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0 and 1 use the same container layout and differ only in the holder class.
            0 -> AdDecision(NormalGameItemHolder::class.java, R.layout.pz_layout_rv_item_container)
            1 -> AdDecision(PodiumGameItemHolder::class.java, R.layout.pz_layout_rv_item_container)
            2 -> SolidColor(
                v3.d0.c(1308617531)
            )
            // Kinds 3, 7, 16 and 17 return null, so callers have to accept a null result.
            3 -> null
            4 -> OkHttpClient()
            5 -> l3.d_2(LinkedHashMap())
            7 -> null
            8 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 ->
                runCatching {
                    // An exception anywhere in this setup becomes null through getOrNull, and so
                    // does the early exit when no class loader or no component is found.
                    val classLoader = mb.h::class.java.classLoader ?: return@runCatching null
                    val extensionProvider = mb.e(classLoader, vh.j(classLoader))
                    val windowLayoutComponent = extensionProvider.a() ?: return@runCatching null
                    val loaderAdapter = vh.j(classLoader)
                    val vendorApiLevel = lb.e.a()
                    // Branches run from the highest level down; for example, level 7 takes the >=
                    // 6 branch, and 0 or a negative level falls through to the last one.
                    when {
                        vendorApiLevel >= 9 -> ob.f(windowLayoutComponent, loaderAdapter)
                        vendorApiLevel >= 6 -> ob.e(windowLayoutComponent, loaderAdapter)
                        vendorApiLevel >= 2 -> ob.d_2(windowLayoutComponent, loaderAdapter)
                        vendorApiLevel == 1 -> ob.c_2(windowLayoutComponent, loaderAdapter)
                        else -> ob.a_2()
                    }
                }.getOrNull()
            14 -> wf0.c_2(wf0.p1_2.a, 0)
            15 -> wf0.c_2(wf0.j0.a, 0)
            16 -> null
            17 -> null
            19 -> {
                val activity = ActivityHolder.currentActivity()
                // The message is shown only on an activity that exists and is neither finishing
                // nor destroyed; the result is Unit either way.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    MessageHelper.show(activity, R.string.vip_membership_expired)
                }
                Unit
            }
            21 ->
                PollingContext(
                    VipPaymentTrace.scope,
                    VipPaymentTrace::currentAccount,
                    VipPaymentTrace::unresolvedOrders,
                    VipPaymentTrace::reconcileOrder,
                )
            24 -> oi0.e().apply { a = oi0.a_2.c }
            25 -> {
                WxMiniGameLauncher.run {
                    // This cancels the pending dispatcher callback before the dialog and activity
                    // reference held by WxMiniGameLauncher are dropped.
                    mainHandler.removeCallbacks(dispatcher)
                    shortcutDialog?.dismiss()
                    shortcutDialog = null
                    shortcutActivityRef = null
                }
                Unit
            }
            27 -> true
            // The thread is started before its looper is read, because HandlerThread.getLooper
            // returns null for a thread that is not running.
            28 -> Handler(HandlerThread("weapp-init").apply { start() }.looper)
            else -> Unit
        }
}
