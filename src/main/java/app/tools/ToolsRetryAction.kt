package app.tools

/** Retries the tools page after an error or an empty list: the page shows loading again (an action of ToolsViewModel.handleAction). */
object ToolsRetryAction : Marker {
    override fun toString(): String = "RetryAction"
}
