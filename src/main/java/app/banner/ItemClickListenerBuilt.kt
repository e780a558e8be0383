package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.booster.ui2.ToolNameAdapter
import app.boost2.LinkUrl
import app.boost2.LinkUrlManager
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter

/**
 * kind must match the runtime type of target, since each branch casts it; a mismatch throws
 * ClassCastException on click. Built kinds: 0 (BannerAdapter) and 3 (ToolNameAdapter); kinds 1, 2
 * and the default are set aside in ItemClickListenerRoles.
 */
class ItemClickListener(val target: RecyclerView.Adapter<*>,
                        val position: Int,
                        val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        handleClick()
    }

    // One listener class serves several adapters; kind selects which one target is.
    private fun handleClick() {
        when (kind) {
            0 -> {
                val adapter = this.target as BannerAdapter
                // The link opens before the click report is built and sent.
                LinkUrlManager.open(adapter.context, LinkUrl(adapter.banners[position].link))
                val page = adapter.page
                val bannerId = adapter.banners[position].bannerId.toString()
                val map = com.bumptech.glide.f.A("", DialogTags.card, EventAction.click, page, "banner/card")
                map.put("banner_id", bannerId)
                ObsaTorReporter.report("dt_clck/banner/card", map)
            }
            3 -> {
                val toolNameAdapter = this.target as ToolNameAdapter
                ObsaTorReporter.report(
                        "dt_clck/page_oversea_gp_booster_booster/toos_entrance",
                        mapOf(
                                "tools_name" to toolNameAdapter.tools[position].name,
                                "report_element" to "tools_entrance",
                                "pg_id" to "booster",
                                "scene" to "9001",
                                "event_code" to "dt_clck",
                                "package_name" to toolNameAdapter.text.toString()))
                // The tool's link opens only after its click report is sent.
                LinkUrlManager.open(toolNameAdapter.context, LinkUrl(toolNameAdapter.tools[position].link))
            }
        }
    }
}
