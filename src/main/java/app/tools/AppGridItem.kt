package app.tools

import app.report.BannerSource
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.AppGridCard

/**
 * Private properties get no generated getters, which avoids clashing with the ToolItem overrides
 * below. They still take part in equals, hashCode and toString.
 */
data class AppGridItem(
    private val id: String,
    val type: Int,
    private val toolsName: String,
    private val toolId: String,
    private val backgroundImage: String,
    private val ipImage: String,
    private val patternImage: String,
    private val gameIconUrl: String,
    val mainUrl: String,
    val pageSource: BannerSource,
    val appGrid: AppGridCard,
): ToolItem() {
    override fun getId(): String {
        return id
    }

    override fun getToolsName(): String {
        return toolsName
    }

    override fun getToolId(): String {
        return toolId
    }

    override fun getBackgroundImage(): String {
        return backgroundImage
    }

    override fun getIpImage(): String {
        return ipImage
    }

    override fun getPatternImage(): String {
        return patternImage
    }

    override fun getGameIconUrl(): String {
        return gameIconUrl
    }
}
