package androidx.viewpager2.widget

import android.app.Activity
import app.minigame.loading.DfmModuleInstaller
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState

/**
 * Polls the split-install session [sessionId] of DfmModuleInstaller's install every 500 ms until it
 * ends: progress goes to the install's progress listener, the end result to recordResult. A failed
 * poll is logged and retried 500 ms later (the role of CallbackAdapter kind 0 and of DeferredTask
 * kind 0 for the progress, whose merged classes do not compile).
 */
class o(private val manager: SplitInstallManager, private val sessionId: Int) :
    Runnable, OnSuccessListener<SplitInstallSessionState> {

    override fun run() {
        manager.getSessionState(sessionId)
            .addOnSuccessListener(this)
            .addOnFailureListener(OnFailureListener { e ->
                DfmModuleInstaller.LOG.logRaw(5, "poll session $sessionId failed: ${e.message}")
                DfmModuleInstaller.HANDLER.postDelayed(this, 500L)
            })
    }

    override fun onSuccess(state: SplitInstallSessionState) {
        // With no install in progress the timeout is cancelled and polling stops.
        val module = DfmModuleInstaller.currentModule
        if (module == null) {
            DfmModuleInstaller.cancelTimeout()
            return
        }
        if (state.moduleNames().contains(module)) {
            when (state.status()) {
                1 -> progress(0, "Pending download...")
                2 -> {
                    // Whole percent and whole KB, truncated; a zero total reports 0.
                    val total = state.totalBytesToDownload()
                    val done = state.bytesDownloaded()
                    val percent = if (total > 0L) (100 * done / total).toInt() else 0
                    progress(percent, "Downloading: ${done / 1024L}KB/${total / 1024L}KB")
                }
                // Downloaded and installing both show 99, so 100% only follows the recorded result.
                3 -> progress(99, "Downloaded, installing...")
                4 -> progress(99, "Installing...")
                5 -> DfmModuleInstaller.recordResult(module, null, true)
                6 -> DfmModuleInstaller.recordResult(module, "errorCode=${state.errorCode()}", false)
                7, 9 -> DfmModuleInstaller.recordResult(module, "canceled", false)
                // Needs the user's confirmation; the installing flag keeps later polls from
                // opening a second dialog.
                8 -> if (!DfmModuleInstaller.installing) confirm(module, state, DfmModuleInstaller.activity)
            }
        }
        // 5, 6 and 7 (INSTALLED, FAILED, CANCELED) end the session; any other status polls again.
        val status = state.status()
        if (status != 5 && status != 6 && status != 7) {
            DfmModuleInstaller.HANDLER.postDelayed(this, 500L)
        } else {
            DfmModuleInstaller.cancelTimeout()
        }
    }

    private fun progress(percent: Int, message: String) {
        val callback = DfmModuleInstaller.pendingCallback ?: return
        DfmModuleInstaller.runOnMain { callback(percent, message) }
    }

    private fun confirm(module: String, state: SplitInstallSessionState, activity: Activity?) {
        if (activity == null) {
            DfmModuleInstaller.recordResult(module, "requires user confirmation (no activity)", false)
            return
        }
        // Set before the dialog starts and cleared only if starting it throws, so a failed start
        // can be retried.
        DfmModuleInstaller.installing = true
        val error = runCatching { manager.startConfirmationDialogForResult(state, activity, 1492) }.exceptionOrNull()
        if (error != null) {
            DfmModuleInstaller.installing = false
            DfmModuleInstaller.LOG.logWarning("install $module: confirm dialog failed, ${error.message}")
            DfmModuleInstaller.recordResult(module, "confirm dialog failed: ${error.message}", false)
        }
    }
}
