package app.tools

/**
 * An entry of the tools page's list, as its lazy list item body (ToolsListItemContent) reads it:
 * a card of the tools page (ToolItem), told apart by its kind of card.
 */
interface ToolsItem
