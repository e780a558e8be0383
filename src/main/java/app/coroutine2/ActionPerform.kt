package app.coroutine2

/** Runs a context menu action for the menu's anchor provider (the action itself takes no argument). */
internal fun (() -> Any?).perform(provider: Any?): Any? = invoke()
