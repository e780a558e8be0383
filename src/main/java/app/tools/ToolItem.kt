package app.tools

/**
 * A card of the tools page (AppGridItem, FunctionGridItem, LotteryItem, GameProfileItem): what
 * a jump (JumpOut) and its click report read from it.
 */
abstract class ToolItem : DialogState, ToolsItem {
    abstract val id: String
    abstract val toolsName: String
    abstract val toolId: String
    abstract val backgroundImage: String
    abstract val ipImage: String
    abstract val patternImage: String
    abstract val gameIconUrl: String

    /** The tool id sent as tools_id in click reports. */
    fun toolsId(): String = toolId

    /** The name sent as tools_name in click reports. */
    fun toolsName(): String = toolsName

    // The card's pictures and title as the card composable (text/selection t0_2, the tools dialog's
    // card) reads them: the background fills the card, the image (the IP art) fills its width, the
    // logo (the pattern image) sits at its start, the icon stands before the title.

    fun background(): String = backgroundImage

    fun image(): String = ipImage

    fun logo(): String = patternImage

    fun icon(): String = gameIconUrl

    fun title(): String = toolsName
}
