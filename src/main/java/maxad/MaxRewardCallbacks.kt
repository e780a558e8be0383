package maxad

/**
 * The show callbacks of one MAX rewarded ad show (MaxRewardEngine.pendingCallback). MAX has no
 * play-end callback, so the play-end action runs when the reward completes, as TopOn's play end
 * comes with its reward. onAdReady is kept as the TopOn listener keeps it: nothing on this route
 * calls it.
 */
class MaxRewardCallbacks(
    private val shown: () -> Any?,
    private val playEnd: () -> Any?,
    val onAdReady: () -> Any?,
    private val closed: () -> Any?,
    private val rewardGranted: () -> Any?,
    private val failed: (Boolean) -> Any?,
) {
    fun onShown() {
        shown()
    }

    fun onRewardGranted() {
        rewardGranted()
    }

    fun onRewardComplete() {
        playEnd()
    }

    fun onHidden() {
        closed()
    }

    /** reqFrequently is true for MAX's error code 204. */
    fun onFailed(reqFrequently: Boolean) {
        failed(reqFrequently)
    }
}
