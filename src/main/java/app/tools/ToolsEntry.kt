package app.tools

/**
 * The event that the tools entry sends when it is clicked (app.launch.ClickAction kinds 5 and 6 hand
 * it to their callback). It carries no data.
 */
object ToolsEntry
