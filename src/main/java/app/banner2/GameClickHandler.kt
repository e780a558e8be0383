/*
 * Binds a fixed position to a game callback and passes index plus one, so index 0 is reported as
 * position 1.
 */
package app.banner2

import app.home.sections.MiniGameItemUiModel

class GameClickHandler(
    private val callback: (MiniGameItemUiModel, Boolean, Int) -> Unit,
    private val index: Int,
) : (MiniGameItemUiModel, Boolean) -> Unit {
    override fun invoke(game: MiniGameItemUiModel, isFavorite: Boolean) {
        callback(game, isFavorite, index + 1)
    }
}
