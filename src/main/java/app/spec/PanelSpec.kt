package app.spec

import functions.ComposableFunction

/** What a panel (app.panel.Panel) shows: its content, invoked as (scope, composer, changed). */
class PanelSpec(@JvmField val content: ComposableFunction)
