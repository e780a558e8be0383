package handlers

import androidx.compose.runtime.b1
import app.banner2.playingTabs
import app.home.sections.MiniGamePageUiModel
import app.home.sections.MiniGameTabUiModel
import app.launch.TabEvent
import app.transition.TransitionPreset

/**
 * Kind 21 (ModuleInstallAction's "what we are playing" section): a category tab was picked. The
 * content slides towards Left when the picked tab lies after the shown one, else towards Right
 * (kept in slideState for the transition spec), and the pick goes to onEvent as a TabEvent.
 */
class ModeCallback(
    private val page: MiniGamePageUiModel,
    private val onEvent: (Any?) -> Any?,
    private val shownTab: MiniGameTabUiModel?,
    private val slideState: b1,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(picked: Any?): Any? {
        when (kind) {
            21 -> {
                val tab = picked as MiniGameTabUiModel
                val tabs = playingTabs(page.whatWeArePlaying)
                val from = tabs.indexOfFirst { it.id == shownTab?.id }
                val to = tabs.indexOfFirst { it.id == tab.id }
                slideState.setValue(TransitionPreset(if (to > from) 0 else 1))
                onEvent(TabEvent(tab))
            }
            else -> throw IllegalStateException("ModeCallback kind $kind")
        }
        return Unit
    }
}
