package app.tools

/**
 * A card of the tools page (AppGridItem, FunctionGridItem, LotteryItem, GameProfileItem): what
 * a jump (JumpOut) and its click report read from it.
 */
abstract class ToolItem {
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
}
