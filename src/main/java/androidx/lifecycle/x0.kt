package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** View-model helpers under the names the code calls. */
object x0 {
    /** The view model's coroutine scope (viewModelScope: cancelled when the view model is cleared). */
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
