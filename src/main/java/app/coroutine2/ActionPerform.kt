package app.coroutine2

import app.action.Action

/** Runs a context menu [Action] for the menu's anchor provider (the action itself takes no argument). */
internal fun Action.perform(provider: Any?): Any? = invoke()
