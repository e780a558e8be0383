/*
 * Holds a mini-game page's tab, sections and playing list. hasNoContent is true only when both
 * lists are empty.
 */
package app.home.sections

data class MiniGamePageUiModel(
    val tab: MiniGameTabUiModel? = null,
    val visibleList: List<HomeSection> = emptyList(),
    @JvmField
    val whatWeArePlaying: List<MiniGameItemUiModel> = emptyList(),
    val isError: Boolean = false,
) {
    val hasNoContent: Boolean = visibleList.isEmpty() && whatWeArePlaying.isEmpty()
}
