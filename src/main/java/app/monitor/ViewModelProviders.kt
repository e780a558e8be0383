package app.monitor

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.m0_2
import androidx.lifecycle.viewmodel.CreationExtras

/** A page's view model provider, as its composable looks its view model up. */
object ViewModelProviders {
    /** The provider over [store] with the owner's default [factory] and creation [extras]. */
    @JvmStatic
    fun createWithFactory(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras): m0_2 =
        m0_2(ViewModelProvider(store, factory, extras))

    /** The provider of [owner] alone; a null [factory] (or a set bit 2 of [defaults]) takes the default one. */
    @JvmStatic
    fun createForOwner(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, defaults: Int): m0_2 =
        if (factory == null || defaults and 2 != 0) m0_2(ViewModelProvider(owner)) else m0_2(ViewModelProvider(owner, factory))
}
