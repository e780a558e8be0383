// Roles of ItemClickListener that nothing builds or calls, set aside unchanged (out of the build).
package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.boost.dialog.SelectNodeCallback
import app.booster.ui2.ToolNameAdapter
import app.boost2.LinkUrl
import app.boost2.LinkUrlManager
import app.list.ListHolder
import app.log.VerificationLogger
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import com.obsator.booster.Zone

/**
 * position is fixed when the listener is built, not read at click time; kind picks how target and
 * position are interpreted.
 */
class ItemClickListenerRoles(val target: RecyclerView.Adapter<*>,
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
                // BannerAdapter attaches kind 0 only to banners with a non-empty link, and it
                // passes an index already wrapped into the range of banners.
                LinkUrlManager.open(adapter.context, LinkUrl(adapter.banners[position].link))
                val page = adapter.page
                val bannerId = adapter.banners[position].bannerId.toString()
                val map = com.bumptech.glide.f.A("", DialogTags.card, EventAction.click, page, "banner/card")
                map.put("banner_id", bannerId)
                ObsaTorReporter.report("dt_clck/banner/card", map)
            }
            1 -> {
                val adapter = this.target as io.bidmachine.media3.ui.g
                val controlView = adapter.w
                // The value from u is applied only when position differs from v; the settings
                // window is dismissed either way.
                if (position != adapter.v) {
                    controlView.setPlaybackSpeed(adapter.u[position])
                }
                controlView.settingsWindow.dismiss()
            }
            2 -> {
                val holder = this.target as ListHolder
                val controlView = holder.host as androidx.media3.ui.PlayerControlView
                // payload must be a FloatArray indexed by position; its value goes to a only when
                // position differs from selectedPosition, while l_2 is dismissed every time.
                if (position != holder.selectedPosition) {
                    androidx.media3.ui.PlayerControlView.a(controlView, (holder.payload as FloatArray)[position])
                }
                controlView.l_2.dismiss()
            }
            3 -> {
                val toolNameAdapter = this.target as ToolNameAdapter
                // The tool name and package_name come from the clicked entry and from text; the
                // other fields are fixed, and the link opens after the report.
                ObsaTorReporter.report(
                        "dt_clck/page_oversea_gp_booster_booster/toos_entrance",
                        mapOf(
                                "tools_name" to toolNameAdapter.tools[position].name,
                                "report_element" to "tools_entrance",
                                "pg_id" to "booster",
                                "scene" to "9001",
                                "event_code" to "dt_clck",
                                "package_name" to toolNameAdapter.text.toString()))
                LinkUrlManager.open(toolNameAdapter.context, LinkUrl(toolNameAdapter.tools[position].link))
            }
            else -> {
                val holder = this.target as ListHolder
                val items = holder.items as List<*>
                // An out-of-range position is only logged at level 5; with 4 items, position 4
                // logs and selects nothing.
                if (position >= items.size) {
                    (holder.host as VerificationLogger).log(5, "点击位置异常， 点击： $position, size: ${items.size}")
                } else {
                    // selectedPosition is stored before the callback runs, and the callback
                    // receives the Zone's name and its index.
                    holder.selectedPosition = position
                    (holder.payload as SelectNodeCallback).invoke((items[position] as Zone).name, position)
                }
                // This runs on both branches, so the list redraws even after an out-of-range
                // click.
                holder.notifyDataSetChanged()
            }
        }
    }
}
