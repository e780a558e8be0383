package app.vip.callback

import com.obsator.page.vip.VipRechargeActivity
import kotlin.jvm.internal.Lambda

/**
 * kind 0 gives the default factory, 1 the store, any other value the creation extras.
 */
class ActivityViewModelProvider(val activity: VipRechargeActivity, val kind: Int) : Lambda<Any>(0), () -> Any {
    // Supplies the activity's view model factory, store or creation extras by kind.
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
