/*
 * Holds one lottery card as a ToolItem, with the shared display fields plus its own type code,
 * main URL and page source.
 */
package app.tools

import app.report.BannerSource
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.LotteryCard

data class LotteryItem(
    override val id: String,
    val type: Int,
    override val toolsName: String,
    override val toolId: String,
    override val backgroundImage: String,
    override val ipImage: String,
    override val patternImage: String,
    override val gameIconUrl: String,
    val mainUrl: String,
    val pageSource: BannerSource,
    val lottery: LotteryCard,
) : ToolItem()
