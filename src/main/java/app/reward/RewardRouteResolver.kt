/*
 * Maps a string to a RewardRoute, stores it in RewardAdController, and notifies the route
 * listeners on the first resolve or when the route changes.
 */
package app.reward

import android.util.Log

object RewardRouteResolver {

    // ── Resolve ────────────────────────────────────────────────────────────
    @JvmStatic
    fun resolve(groupID: String, expInfo: String?) {
        // The match is exact and case-sensitive, so "MAX" also falls back to TopOn.
        val route = when (expInfo) {
            "max" -> RewardRoute.EXP_MAX
            "topon" -> RewardRoute.EXP_TOPON
            else -> RewardRoute.FALLBACK_TOPON // null or unknown -> fallback
        }
        val wasResolved = RewardAdController.initialized
        RewardAdController.initialized = true
        val previous = RewardAdController.provider
        RewardAdController.provider = route
        val placementId = RewardAdController.getPlacementId()
        RewardAdController.LOG.logRaw(
            Log.INFO,
            "reward ad route resolved, expInfo[$expInfo], route[$previous -> $route], placementId[$placementId]"
        )
        // Listeners also run on the first call even if the route equals the default provider.
        if (previous != route || !wasResolved) {
            // Iterating a copy lets listeners change the list, and a listener that throws is
            // logged without stopping the others.
            for (listener in ArrayList(RewardAdController.listeners)) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    (listener as (Any?) -> Any?)(route)
                } catch (e: Throwable) {
                    RewardAdController.LOG.logThrowable(Log.WARN, "reward ad route listener throw", e)
                }
            }
        }
    }


}
