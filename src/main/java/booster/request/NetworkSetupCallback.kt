package booster.request

import com.seldenia.booster.api.SetupCallback
import com.seldenia.booster.dynamic.SetupLoader

/**
 * On a successful result, starts the setup download unless it is already loaded or loading.
 */
class NetworkSetupCallback : SetupCallback {
    override fun onResult(success: Boolean, message: String?) {
        // The message is ignored, and a failed result does nothing.
        if (success) {
            if (!SetupLoader.getInstance().hasLoaded() && !SetupLoader.getInstance().isLoading()) {
                SetupLoader.getInstance().downloadZip("network callback")
            }
        }
    }
}
