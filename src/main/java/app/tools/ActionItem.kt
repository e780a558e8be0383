package app.tools

/** An action button's state (ComposeWrapper kind 1): whether it can be tapped. */
class ActionItem(@JvmField val enabled: Boolean)
