package app.booster.task2

/**
 * One listener of the boost start/stop notice (BoosterState.listeners): kind 0 is a games list,
 * target its BoosterViewModel, which re-sorts its list when a boost starts; any other kind's target
 * is a usage.BoostUsageTracker.
 */
class RefreshListener(val target: Any, val kind: Int)
