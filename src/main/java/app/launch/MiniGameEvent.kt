package app.launch

import app.home.sections.MiniGameItemUiModel
import app.home.sections.MiniGameTabUiModel
import app.report.GameSection

/** What the mini-game list reports to MiniGameEventHandler: a tab pick, a play or icon tap, a card shown, or clearing the recent list. */
sealed interface MiniGameEvent

data class TabEvent(val tab: MiniGameTabUiModel) : MiniGameEvent

/** A tap on a card's icon (isIcon) or play button in module, index being the card's position. */
data class PlayEvent(val game: MiniGameItemUiModel, val module: GameSection, val isIcon: Boolean, val index: Int) : MiniGameEvent

/** A card of module shown at index. */
data class ExposureEvent(val game: MiniGameItemUiModel, val module: GameSection, val index: Int) : MiniGameEvent

object CleanRecentlyEvent : MiniGameEvent
