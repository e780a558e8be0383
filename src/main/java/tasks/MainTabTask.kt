package tasks

import android.app.Application
import app.maintab.MainTabViewModel

/**
 * A main-tab lookup run under MainTabViewModel.runWithTimeout (WaitForJobsCoroutine kind 1).
 * Kind 5: whether the mini-game tab is shown (the same check as the view model's miniGameDeferred).
 */
class MainTabTask(
    val owner: MainTabViewModel,
    val kind: Int,
) : suspend () -> Boolean? {

    override suspend fun invoke(): Boolean? = when (kind) {
        5 -> if (cmp.AppStarter.isKill()) {
            false
        } else {
            when (cmp.AppStarter.worker2(owner.getApplication<Application>())) {
                is cmp.DatParseOver.Success -> true

                is cmp.DatParseOver.Err -> false
            }
        }

        else -> throw IllegalArgumentException("MainTabTask kind $kind")
    }
}
