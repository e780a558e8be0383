package app.booster3

import ads.interstitial2.MaxInterstitialAdHelper
import app.launch.MiniGameAuthCodeBridge

/**
 * The mini-game calls the Me tab makes when it is created (MeFragment.onCreate).
 */

/** The ad unit id of the mini-game interstitial that is registered for loading; null before it is preloaded. */
suspend fun MiniGameApi.getInterstitialAdUnitId(): String? =
    MaxInterstitialAdHelper.registeredAdUnitIds.firstOrNull()

/**
 * Requests the signed-in user's one-time mini-game auth code ahead of use: the shared prefetch under
 * the empty game id, which the bridge caches until shortly before it expires (nothing while signed out).
 */
suspend fun MiniGameApi.requestGetOneTimeToken() {
    MiniGameAuthCodeBridge.prefetchEmpty()
}
