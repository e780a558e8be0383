/*
 * Shows a game's tools as icon-and-name cells whose layout and icon tint follow pageType. Callers
 * set tools, gameInfo, pageType and source on the public fields. pageType is read when a holder is
 * created and again on every bind, so holders created earlier keep their layout while only the
 * tint changes. Clicking a cell hands the view, gameInfo, source, tool and bound position to
 * ObsaTorReporter.toStartBoostReport.
 */
package app.booster.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.BoostPageType as PageType
import app.report.BannerSource
import app.report.ObsaTorReporter
import com.obsator.R
import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo

class ToolEntryAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var tools: List<GameTool> = emptyList()
    var gameInfo: ServiceGameInfo? = null
    var pageType = PageType.BoostPage
    var source = BannerSource.booster
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutRes = when (pageType) {
            PageType.BoostPage -> R.layout.pz_item_tools_entry
            PageType.BoostResultPage -> R.layout.pz_item_tools_entry_boost_result
        }
        val itemView = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        return IconViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IconViewHolder
        val iconView = holder.icon
        // tools is indexed by the bound position, so it must not shrink without notifying the
        // adapter.
        val tool = tools[position]
        holder.nameView.text = tool.name
        val iconTintColor = when (pageType) {
            PageType.BoostPage -> Color.parseColor("#0678F9")
            PageType.BoostResultPage -> Color.parseColor("#01A6FF")
        }

        kc.a_2.a(iconView.context)
            .b(vc.i(iconView.context).apply {
                c = tool.icon
                d = xc.a_2(iconView)
                b()
                o = R.drawable.tool_place_holder
                p_2 = R.drawable.tool_place_holder
            }.a()
            )

        // SRC_IN keeps the icon's shape and replaces its colour, blue #0678F9 on the boost page
        // and #01A6FF on the result page.
        iconView.colorFilter = PorterDuffColorFilter(iconTintColor, PorterDuff.Mode.SRC_IN)

        // The listener captures position at bind time and reports that value when clicked.
        holder.itemView.setOnClickListener { view ->
            ObsaTorReporter.toStartBoostReport(
                view,
                gameInfo,
                source,
                tool,
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return tools.size
    }
}
