package engine

import com.seldenia.booster.api.SetupCallback

/**
 * The host's setup callback when the VPN client reported an error: setup still runs, and the host
 * hears it as failed with that error (and the setup's own message, when it failed too).
 */
class SetupErrorCallback(private val callback: SetupCallback?, private val error: String) : SetupCallback {
    override fun onResult(success: Boolean, message: String?) {
        callback?.onResult(false, if (success || message.isNullOrEmpty()) error else "$error; $message")
    }
}
