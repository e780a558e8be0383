package com.unity3d.ads.core.domain

import ad.rendering.AdaptiveParamsLoader
import android.app.Activity
import android.content.Context
import androidx.viewpager2.widget.o
import app.minigame.loading.DfmModuleInstaller
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest

/**
 * DfmModuleInstaller's install of [module], run once the install queue grants it the slot (kind 1):
 * the installer's state is set to this install ([listener] gets the progress, [onResult] the end
 * result), then the split install starts and its session is polled. A failed start is recorded by
 * AdaptiveParamsLoader; session id 0 means there was nothing to install.
 */
class e(
    private val context: Context,
    private val manager: SplitInstallManager,
    private val module: String,
    private val listener: (Any?, Any?) -> Any?,
    private val onResult: (Any?, Any?) -> Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                synchronized(DfmModuleInstaller) {
                    DfmModuleInstaller.currentModule = module
                    DfmModuleInstaller.activity = context as? Activity
                    DfmModuleInstaller.completion = onResult
                    DfmModuleInstaller.pendingCallback = listener
                    DfmModuleInstaller.installing = false
                }
                DfmModuleInstaller.attempts.incrementAndGet()
                DfmModuleInstaller.LOG.logRaw(4, "install $module: startInstall")
                manager.startInstall(SplitInstallRequest.newBuilder().addModule(module).build())
                    .addOnSuccessListener { sessionId: Int ->
                        if (sessionId == 0) {
                            DfmModuleInstaller.recordResult(module, null, true)
                        } else {
                            o(manager, sessionId).run()
                        }
                    }
                    .addOnFailureListener(AdaptiveParamsLoader(module))
            }
            else -> throw IllegalArgumentException("e kind $kind")
        }
        return Unit
    }
}
