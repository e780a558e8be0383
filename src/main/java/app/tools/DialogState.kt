package app.tools

/**
 * What the tools page's card dialog (app.grid.DialogHost) shows: a card of the tools page
 * (ToolItem: its pictures and title, read by the card body).
 */
interface DialogState
