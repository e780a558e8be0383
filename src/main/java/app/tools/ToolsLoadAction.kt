package app.tools

/** Loads the tools page (its first load) (an action of ToolsViewModel.handleAction). */
object ToolsLoadAction : Marker {
    override fun toString(): String = "LoadAction"
}
