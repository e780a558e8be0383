package app.dispatch4

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.dalbemex.sysavik.BaseActivity
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.network.NetworkErrorHelpActivity

import app.report3.NetworkErrorReportCache
import app.report3.NetworkErrorReportUtils
import app.report.ObsaTorReporter as EventReporter

/**
 * Dispatches view clicks to the handler selected by [opcode].
 */
class ClickDispatcher(target: Any?, opcode: Int) : View.OnClickListener {
    /**
     * opcode decides which type target must have. A mismatch throws ClassCastException on click,
     * not at construction.
     */
    @JvmField val opcode: Int = opcode
    @JvmField val target: Any? = target

    override fun onClick(view: View) {
        when (opcode) {
            19 -> {
                val fragment: Fragment = target as BoosterFragment
                val logger = NetworkErrorReportUtils.LOG
                // The same event name and parameters are used whether the event is sent now or
                // cached.
                val params = mapOf(
                    "curpage" to "booster",
                    "curlocation" to "network_error_entrance",
                    "report_element" to "network_error_entrance",
                    "pg_id" to "network_error",
                    "event_code" to "dt_clck",
                    "scene" to "9001"
                )
                // Without a connection the event is cached instead of reported.
                if (NetworkErrorReportCache.isConnected) {
                    EventReporter.reportEvent("dt_clck/booster/network_error_entrance", emptyMap(), params)
                    logger.log(3, "clickNetworkErrorEntrance: reported immediately")
                } else {
                    logger.log(3, "clickNetworkErrorEntrance: network disconnected, caching event")
                    NetworkErrorReportCache.addToCache("dt_clck/booster/network_error_entrance", params)
                }
                // The help screen opens whatever the network state is. requireContext throws if
                // the fragment is detached.
                val context = fragment.requireContext()
                context.startActivity(Intent(context, NetworkErrorHelpActivity::class.java))
            }
            // target must be a Dialog. It is closed without checking whether it is showing.
            21 -> (target as Dialog).dismiss()
            // MyBoostTimeActivity's details link: target is the action to run.
            23 -> (target as () -> Any?).invoke()
            25 -> {
                val context: Context = target as BaseActivity
                context.startActivity(Intent(context, FeedbackActivity::class.java))
            }
        }
    }
}
