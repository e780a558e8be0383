package app.init

import com.obsator.LoginActivity

// Supplies the activity's view-model factory, store or creation extras, chosen by kind
class ActivityStoreSupplier
    (private val activity: LoginActivity,
     private val kind: Int
    ) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                return this.activity.getDefaultViewModelProviderFactory()
            }

            1 -> {
                return this.activity.getViewModelStore()
            }

            else -> {
                return this.activity.getDefaultViewModelCreationExtras()
            }
        }
    }
}
