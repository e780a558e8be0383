package app.launch

import app.home.sections.MiniGameItemUiModel
import app.report.GameSection

/**
 * The click of a banner card (MiniGameBannerContent): the game at index of the banner is played from
 * the card, reported to onClick as the banner module's PlayEvent (the card, not an icon).
 */
class BannerCardClick(
    val onClick: (Any?) -> Any?,
    val game: MiniGameItemUiModel,
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        onClick(PlayEvent(game, GameSection.BANNER, false, index))
        return Unit
    }
}
