package app.compose.menu

/**
 * The key that context menu nodes carry, so a search of a node's ancestors finds the context menu
 * nodes above it.
 */
object ContextMenuContent
