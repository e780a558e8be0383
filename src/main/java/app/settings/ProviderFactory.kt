/*
 * Produces a value on demand for the mode fixed at construction, casting the untyped source to the
 * type that mode expects. The result is a list view, a resolved value, an opacity, true after a
 * session reset, or a new loader. A source of the wrong type throws ClassCastException when
 * invoked.
 */
package app.settings

import androidx.recyclerview.widget.RecyclerView
import app.progress.ProgressHolder
import app.resolve.ResolveSource
import app.resolve.Resolver
import app.splash2.ResolvedValue
import app.vpn2.BoosterSession
import app.vpn2.VpnController
import booster.request.ReportDispatcher
import com.bumptech.glide.f
import com.seldenia.booster.dynamic.SoDynamicLoader
import com.obsator.R
import com.obsator.page.settings.LanguageSelectionActivity

internal class ProviderFactory(
    private val source: Any,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val provider: Any? = when (mode) {
            0 -> {
                (source as LanguageSelectionActivity).findViewById<RecyclerView>(R.id.recycler_view)
            }
            1 -> Resolver.resolve((source as ResolveSource).key()) as ResolvedValue?
            // Full opacity once the value reaches 1, dimmed otherwise
            2 -> if (((source as ProgressHolder).state.progress.current() as Number).toFloat() >= 1.0f) 1.0f else 0.3f
            3 -> run {
                val conn = source as BoosterSession
                // Marks the session finished and clears its request and health state. It then
                // stamps the established time, clears the outbound value, zeroes both failure
                // counters and returns true.
                conn.finished = true
                conn.currentRequest = null
                conn.healthState.reset()
                ReportDispatcher.vpnEstablishedTime = System.currentTimeMillis()
                ReportDispatcher.outboundTxAtEstablish = null
                ReportDispatcher.vpnCheckFailCount = 0
                ReportDispatcher.vpnTimeoutCount = 0
                f.D(conn.id)
                true
            }
            else -> run {
                val controller = source as VpnController
                // A new loader is built on every call, from the service's application context.
                SoDynamicLoader(controller.service.applicationContext)
            }
        }
        return provider
    }
}
