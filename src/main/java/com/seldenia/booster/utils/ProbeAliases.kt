package com.seldenia.booster.utils

// The names the ping loop (ui.PingTask) gives the SDK's own classes.

/** The ping loop's name for a local ping probe result ([TabRegistry], runPingProbe's result). */
typealias LocalPingResult = TabRegistry

/** The ping loop's name for the SDK's shared state and logging ([BoosterGlobals]). */
typealias ProbeUtils = BoosterGlobals
