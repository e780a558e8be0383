/*
 * Turns setup loader events into progress, failure and log reports tagged with the acceleration
 * session id. Each callback first reads the session id from the shared SetupLoader instance and
 * then reports against it. Download, checksum, unzip and load failures each report a distinct
 * numeric code through notifyAccFail. In debug builds they also post a toast to the main handler.
 * A transport failure while innerSo is set is reported only as progress, not as a failure, and a
 * completed load sets progress to 100 only when innerSo is clear.
 */
package com.seldenia.booster.dynamic

import android.util.Log
import android.widget.Toast
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.vpn.VpnTransportFailure

internal class SetupLoadCallback : SetupLoader.Callback {

    override fun onLoadFailed(e: Exception) {
        // The session id is read before anything else, so every report below names the same
        // session.
        val accelerationSessionId = SetupLoader.instance.currentCallbackAccelerationSessionId()
        // A VpnTransportFailure with innerSo set only refreshes progress and returns early, so no
        // failure code or error log is emitted for it.
        if (SetupLoader.instance.innerSo && e is VpnTransportFailure) {
            HuHuSolteZo.notifyProgress(accelerationSessionId)
            return
        }
        if (HuHuSolteZo.isDebug) {
            // Toasts must be shown from a Looper thread, so the toast is posted to the main
            // handler instead of being shown on the callback's thread.
            HuHuSolteZo.mainHandler.post { toastLoadFailed(e) }
        }
        HuHuSolteZo.notifyAccFail(
            10020,
            "so load failed: $e",
            accelerationSessionId
        )
        logError("SetupCallback onLoadFailed! $e")
    }

    override fun onLoaded() {
        val accelerationSessionId = SetupLoader.instance.currentCallbackAccelerationSessionId()
        // With innerSo set, a successful load leaves setupProgress untouched and sends no progress
        // notification.
        if (!SetupLoader.instance.innerSo) {
            HuHuSolteZo.setupProgress = 100
            HuHuSolteZo.notifyProgress(accelerationSessionId)
        }
        logError("SetupCallback onLoaded")
    }

    override fun onProgress(progress: Int) {
        val accelerationSessionId = SetupLoader.instance.currentCallbackAccelerationSessionId()
        // The raw value is stored unchanged, with no clamping, before listeners are notified.
        HuHuSolteZo.setupProgress = progress
        HuHuSolteZo.notifyProgress(accelerationSessionId)
        logInfo("SetupCallback onProgress $progress")
    }

    override fun onDownloadFailed(e: Exception) {
        val accelerationSessionId = SetupLoader.instance.currentCallbackAccelerationSessionId()
        if (HuHuSolteZo.isDebug) {
            HuHuSolteZo.mainHandler.post { toastDownloadFailed(e) }
        }
        // Unlike the other failures, the message text comes from buildDownloadFailureMessage,
        // which receives both the session id and the base text.
        HuHuSolteZo.notifyAccFail(
            10010,
            SetupLoader.instance.buildDownloadFailureMessage(
                accelerationSessionId,
                "Zip file download failed: $e"
            ),
            accelerationSessionId
        )
        logError("SetupCallback onDownloadFailed! $e")
    }

    override fun onMd5Failed() {
        val accelerationSessionId = SetupLoader.instance.currentCallbackAccelerationSessionId()
        if (HuHuSolteZo.isDebug) {
            HuHuSolteZo.mainHandler.post { toastMd5Failed() }
        }
        HuHuSolteZo.notifyAccFail(
            10011,
            "Zip file md5 error",
            accelerationSessionId
        )
        logError("SetupCallback onMd5Failed!")
    }

    override fun onUnzipFailed(e: Exception) {
        val accelerationSessionId = SetupLoader.instance.currentCallbackAccelerationSessionId()
        if (HuHuSolteZo.isDebug) {
            HuHuSolteZo.mainHandler.post { toastUnzipFailed() }
        }
        HuHuSolteZo.notifyAccFail(
            10012,
            "Zip file unzip error: $e",
            accelerationSessionId
        )
        logError("SetupCallback onUnzipFailed!")
    }

    companion object {

        private fun toastLoadFailed(e: Exception) {
            Toast.makeText(HuHuSolteZo.context, "onLoadFailed! $e", Toast.LENGTH_SHORT).show()
        }

        private fun toastDownloadFailed(e: Exception) {
            Toast.makeText(HuHuSolteZo.context, "onDownloadFailed! $e", Toast.LENGTH_SHORT)
                .show()
        }

        fun toastMd5Failed() {
            Toast.makeText(HuHuSolteZo.context, "onMd5Failed!", Toast.LENGTH_SHORT).show()
        }

        fun toastUnzipFailed() {
            Toast.makeText(HuHuSolteZo.context, "onUnzipFailed!", Toast.LENGTH_SHORT).show()
        }

        // Forwards to the log listener, then to the custom logger or, without one, to logcat.
        private fun logError(msg: String) {
            BoosterGlobals.logListener?.invoke(6, "HuHuSolteZo", msg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.e("HuHuSolteZo", msg)
                return
            }
            Log.e("HuHuSolteZo", msg)
        }

        /**
         * Same routing as logError but at priority 4, Android's Log.INFO.
         */
        private fun logInfo(msg: String) {
            BoosterGlobals.logListener?.invoke(4, "HuHuSolteZo", msg)
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i("HuHuSolteZo", msg)
                return
            }
            Log.i("HuHuSolteZo", msg)
        }
    }

}
