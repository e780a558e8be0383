package app.dispatch4

import androidx.activity.ComponentActivity
import app.vip.VIPStateRepository
import app.vip.VipDailyPromptCoordinator

/**
 * The admission check of a VIP prompt shown for one state version, as a function. Kind 2 (the
 * trial gift dialog, VipDailyPromptCoordinator.showTrialGiftDialog) holds while the activity is
 * resumed and the VIP repository is still at the version the prompt was built for, as the
 * low-quota prompt's AdmissionCondition checks.
 */
class ArgSupplier(
    private val activity: ComponentActivity,
    private val repository: VIPStateRepository,
    private val expectedVersion: Long,
    private val kind: Int,
) : () -> Boolean {

    override fun invoke(): Boolean = when (kind) {
        2 -> VipDailyPromptCoordinator.isActivityResumed(activity) &&
            repository.getVersion() == expectedVersion
        else -> throw IllegalStateException("ArgSupplier kind $kind")
    }
}
