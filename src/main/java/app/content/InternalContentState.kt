package app.content

/**
 * Whether the app's own internal content (shown in InterstitialManager.internalContentActivity)
 * is active; a background/foreground cycle that belongs to it shows no interstitial.
 */
object InternalContentState {
    @Volatile
    @JvmField
    var active = false
}
