package app.tools

import app.report.BannerSource
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GameProfileCard

/**
 * Wraps a GameProfileCard; equality covers every property, including gameProfile.
 * ToolActionHandler reads toolId from this type.
 */
data class GameProfileItem(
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
    // A field for the Java composables that read it (app.grid.GameCardComponents).
    @JvmField
    val gameProfile: GameProfileCard,
) : ToolItem()
{
    /** The profile card, for the Java callers that read it through its getter (app.grid.SwitchCallback). */
    fun getGameProfile(): GameProfileCard = gameProfile
}
