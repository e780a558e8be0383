package app.monitor5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import booster.request.NetworkType

object UiHelpers {
    /** Lower-case transport name used in reports and route choices ("wifi", "cellular", ...). */
    @JvmStatic
    fun getNetworkTypeName(type: NetworkType): String = type.name.lowercase()

    /**
     * A page's loading state: a progress indicator centred in the whole area (RetryActionBar's
     * loading case; BoosterDispatcher kind 3). The composer is the one composing on this thread.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LoadingIndicator(changed: Int, composer: androidx.compose.runtime.u) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
