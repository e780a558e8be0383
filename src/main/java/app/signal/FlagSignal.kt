package app.signal

/**
 * The event that app.launch.ResetFlagSuspend hands to its block while its flag is set (the flag is
 * cleared once the block has run). It carries no data.
 */
object FlagSignal
