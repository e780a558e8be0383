package app.monitor5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.obsator.R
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
    /**
     * A page's empty state (RetryActionBar's empty case, ComposeWrapper kind 0): the image, the
     * message and a retry button, centred in the whole area. A set bit of defaults leaves that
     * argument out (bit 0 image, 1 message, 2 retry text, 3 retry action); without a retry action
     * there is no button.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EmptyStateView(
        image: Any?,
        message: String?,
        retryText: String?,
        onRetry: Function0<*>?,
        composer: androidx.compose.runtime.u,
        changed: Int,
        defaults: Int,
    ) {
        val text = if (defaults and 4 != 0 || retryText == null) io.bidmachine.s2_2.A(R.string.mini_game_action_retry, composer) else retryText
        StateView(
            if (defaults and 1 != 0) null else image,
            if (defaults and 2 != 0) null else message,
            text,
            if (defaults and 8 != 0) null else onRetry,
        )
    }

    /**
     * A page's no-network state (RetryActionBar's network error case): as [EmptyStateView], with the
     * network error message when the caller left the message out.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun NetworkErrorView(
        image: Any?,
        message: String?,
        retryText: String?,
        onRetry: Function0<*>?,
        composer: androidx.compose.runtime.u,
        changed: Int,
        defaults: Int,
    ) {
        val shown = if (defaults and 2 != 0 || message == null) io.bidmachine.s2_2.A(R.string.network_error, composer) else message
        val text = if (defaults and 4 != 0 || retryText == null) io.bidmachine.s2_2.A(R.string.mini_game_action_retry, composer) else retryText
        StateView(if (defaults and 1 != 0) null else image, shown, text, if (defaults and 8 != 0) null else onRetry)
    }

    private fun StateView(image: Any?, message: String?, retryText: String, onRetry: Function0<*>?) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            if (image is Painter) Image(image, null)
            if (message != null) Text(message)
            if (onRetry != null) {
                Button(onClick = { onRetry.invoke() }) { Text(retryText) }
            }
        }
    }
}
