package app.tools

/**
 * The event that leaving the tools page sends (app.launch.ClickAction kind 7 hands it to its
 * callback). It carries no data.
 */
object ToolsExit
