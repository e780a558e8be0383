package app.maintab

/**
 * The value a main-tab lookup falls back to when it times out or fails (WaitForJobsCoroutine).
 * Kind 2: the mini-game tab switch cached for this account, else shown.
 */
class MainTabFallback(
    val owner: MainTabViewModel,
    val kind: Int,
) : () -> Boolean {

    override fun invoke(): Boolean = when (kind) {
        2 -> owner.configSource.cachedValue() ?: true
        else -> throw IllegalArgumentException("MainTabFallback kind $kind")
    }
}
