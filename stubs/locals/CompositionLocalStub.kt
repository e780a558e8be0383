// Stand-in for androidx.lifecycle:lifecycle-viewmodel-compose (built on Jetpack Compose, which only the
// stand-in in stubs/androidx/compose provides): LocalViewModelStoreOwner under the name
// locals.CompositionLocalStub.VIEW_MODEL_STORE_OWNER that the tools page reads. Nothing provides it
// here: its default is null, and the page then takes the view tree's owner.
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object CompositionLocalStub {
    @JvmField
    val VIEW_MODEL_STORE_OWNER: ProvidableCompositionLocal<ViewModelStoreOwner?> = staticCompositionLocalOf { null }
}
