package app.maintab

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.banner5.BannerStore
import app.provider.SingletonProvider
import app.boost.state.StatusViewModel

/**
 * Picks one conversion by kind; each branch casts its input first, so a value of the wrong type
 * throws ClassCastException.
 */
class ValueMapper(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(o: Any?): Any? = when (kind) {
        4 -> {
            o as String
            // True only for the exact string "108100"; "0108100" or " 108100" give false.
            o == 108100.toString()
        }

        11 -> {
            o as CreationExtras
            // A missing store under storeKey fails here, before any handle is created.
            val store = o[SingletonProvider.INSTANCE] as BannerStore? ?:
                throw IllegalStateException("id error.")

            val handle = o.createSavedStateHandle()
            StatusViewModel(handle, store)
        }

        13 -> {
            (o as () -> Any?).invoke()
            Unit
        }

        else -> throw IllegalArgumentException("ValueMapper kind $kind")
    }
}
