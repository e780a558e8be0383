package app.maintab

import com.obsator.page.maintab.ObsaTorMainActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model factory, store or creation extras, chosen by variant.
class ViewModelGetter(val activity: ObsaTorMainActivity, val variant: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Variant 0 gives the factory, 1 gives the store, and any other value gives the creation
        // extras.
        when (this.variant) {
            0 -> return this.activity.defaultViewModelProviderFactory
            1 -> return this.activity.viewModelStore
            else -> return this.activity.defaultViewModelCreationExtras
        }
    }
}
