package app.booster.ui2

import android.view.View
import app.common2.Dispatcher
import app.push.MultiAdapter
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import com.bumptech.glide.f
import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo

/**
 * A click on a tool entry of ToolEntryAdapter (the boost page's or the boost result page's tool grid):
 * opens the tool's link through the link dispatcher, then reports the sub_tool click on [source]'s page
 * with the tool and the game, as the tool name strip's click (ItemClickListener kind 2) does.
 */
fun ObsaTorReporter.toStartBoostReport(
    view: View,
    gameInfo: ServiceGameInfo?,
    source: BannerSource,
    tool: GameTool,
    position: Int,
) {
    Dispatcher.jumpToPage(view.context, MultiAdapter(tool.link))
    val params = f.A(source.pageName, DialogTags.sub_tool, EventAction.click, source, "")
    params["tools_name"] = tool.name
    // Missing game info or a null field becomes an empty string, so each game parameter is present.
    params["package_name"] = gameInfo?.packageName ?: ""
    params["game_name"] = gameInfo?.gameName ?: ""
    params["game_id"] = gameInfo?.gameId ?: ""
    report("dt_clck/${source.pageName}/sub_tool", params)
}
