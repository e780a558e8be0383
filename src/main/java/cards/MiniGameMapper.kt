package cards

import app.home.sections.MiniGameItemUiModel
import com.obsator.booster.pb.pz_config.nano.MiniGameCard

/** Maps a mini-game card of a server answer to the item the mini-game lists show (as the play history's items). */
object MiniGameMapper {
    @JvmStatic
    fun toItem(card: MiniGameCard): MiniGameItemUiModel =
        MiniGameItemUiModel(id = card.gameId, icon = card.gameIcon, name = card.gameName, desc = card.categoryName)
}
