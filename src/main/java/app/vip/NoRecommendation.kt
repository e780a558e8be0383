package app.vip

/** A recommendation query with nothing to show: failed, unsupported, stale or no signed-in user. */
object NoRecommendation : AdSessionObserver
