package app.handlers

/**
 * A hook handler picked by kind; the app start installs kind 24 in app.hooks.HookRegistry. No
 * reader of the registry is in this version, so what a kind handles is not known.
 */
class HookHandler(val kind: Int)
