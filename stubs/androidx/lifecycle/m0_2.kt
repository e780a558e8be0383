// Stand-in for androidx.lifecycle's ViewModelProvider under its minified name: a = get(modelClass)
// on the served ViewModelProvider; b = the view model key (VIEW_MODEL_KEY).
package androidx.lifecycle

class m0_2(@JvmField val provider: ViewModelProvider) {
    /** The view model of [modelClass] kept in the provider's store (created on first ask). */
    @Suppress("UNCHECKED_CAST")
    fun a(modelClass: kotlin.reflect.KClass<*>): ViewModel = provider.get(modelClass.java as Class<ViewModel>)

    companion object {
        @JvmField
        val b = `ViewModelProvider$special$$inlined$Key$1`()
    }
}
