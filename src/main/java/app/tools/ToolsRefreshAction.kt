package app.tools

/** Pulls the tools page to refresh: the list stays while it reloads (an action of ToolsViewModel.handleAction). */
object ToolsRefreshAction : Marker {
    override fun toString(): String = "RefreshAction"
}
