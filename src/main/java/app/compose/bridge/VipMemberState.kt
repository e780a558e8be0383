package app.compose.bridge

/** The third instance held in ViewDisposerProvider's companion (sharedStore); nothing reads it. */
class VipMemberState
