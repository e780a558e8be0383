package app.tools

/**
 * The tools page's fixed actions (ToolsScreens.toolsContent: 0 and 1 retry from the empty and error
 * views, 2 pull to refresh) under the name the page builds: the held ToolsActionDispatcher of the same
 * kind, which hands the action to the page's onAction.
 */
class ActionLambda(kind: Int, onAction: Function1<Any?, Any?>) : () -> Any? by ToolsActionDispatcher(kind, onAction)
